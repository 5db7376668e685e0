package push;

import analytics.FirebaseAnalyticsManager;

/**
 * Turns the user's opt-in on or off from the settings screen; the opt-in dialog turns it off
 * through the same analytics manager (AppComponent.getAnalytics().setOptIn).
 */
public class PushManager {

    private final FirebaseAnalyticsManager analytics;

    public PushManager(FirebaseAnalyticsManager analytics) {
        this.analytics = analytics;
    }

    public void setEnabled(boolean enabled) {
        analytics.setOptIn(enabled);
    }
}
