/*
 * Snapshot of a Google sign-in account's email, server auth code and id, read once at construction
 * and paired with the given UserParams.
 */
package login;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public class GoogleAccountData {
    private String email;
    private String serverAuthCode;
    private String id;
    private UserParams userParams;

    public GoogleAccountData(GoogleSignInAccount account, UserParams params) {
        email = account.getEmail();
        serverAuthCode = account.getServerAuthCode();
        id = account.getId();
        userParams = params;
    }

    public String getEmail() {
        return email;
    }

    public String getId() {
        return id;
    }

    public String getServerAuthCode() {
        return serverAuthCode;
    }

    public UserParams getUserParams() {
        return userParams;
    }
}
