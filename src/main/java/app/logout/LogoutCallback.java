package app.logout;

/**
 * Told once the user's session has been cleared.
 */
public interface LogoutCallback {
    void onLoggedOut();
}
