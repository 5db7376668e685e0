package login;

/**
 * The Facebook account a user signs in with: e-mail, Facebook user id and access token, plus the
 * profile fields read from the Graph API.
 */
public class FacebookAccountData {
    private final String email;
    private final String id;
    private final String token;
    private final UserParams userParams;

    public FacebookAccountData(String email, String id, String token, UserParams userParams) {
        this.email = email;
        this.id = id;
        this.token = token;
        this.userParams = userParams;
    }

    public String getEmail() {
        return email;
    }

    public String getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public UserParams getUserParams() {
        return userParams;
    }
}
