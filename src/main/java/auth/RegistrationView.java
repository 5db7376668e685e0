package auth;

/** Screen told by RegisterCallback that a login or registration succeeded. */
public interface RegistrationView {
    void onLoginSuccess();
}
