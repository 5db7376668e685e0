package auth;

import login.FacebookAccountData;

/** Receives the Facebook account once FacebookFragment has signed the user in. */
public interface FacebookLoginListener {
    void submitFacebookLogin(FacebookAccountData accountData);
}
