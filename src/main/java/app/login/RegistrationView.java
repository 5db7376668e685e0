package app.login;

/** Told that the user asked to log in (or has just logged in), so the profile screen can refresh. */
public interface RegistrationView {
    void onLoginRequested();
}
