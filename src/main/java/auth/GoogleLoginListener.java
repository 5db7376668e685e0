package auth;

import login.GoogleAccountData;

/** Receives the Google account once GoogleLoginFragment has signed the user in. */
public interface GoogleLoginListener {
    void submitGoogleLogin(GoogleAccountData accountData);
}
