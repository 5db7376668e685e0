package app.login;

/** Told that the login state changed through a logout. */
public interface LogoutListener {
    void onLogoutStateChanged();
}
