package session;

/**
 * Whether an API session is marked active. app.network2.ApiCallWrapper clears the mark before
 * every wrapped request; the app graph (app.di3.ReportModule) hands out one instance.
 */
public class SessionManager {

    private volatile boolean active;

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isActive() {
        return active;
    }
}
