package analytics;

import android.app.Application;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * The app's handle on Firebase Analytics (made by pl.brilevio.brilevio.stats.StatsManager): gives
 * the FirebaseAnalytics instance the analytics bus posts to, the user id, and the user's opt-in.
 */
public class FirebaseAnalyticsManager {

    private final FirebaseAnalytics analytics;

    public FirebaseAnalyticsManager(Application application) {
        this.analytics = FirebaseAnalytics.getInstance(application);
    }

    public FirebaseAnalytics getAnalytics() {
        return analytics;
    }

    public void setUserId(String userId) {
        analytics.setUserId(userId);
    }

    /** With opt-in off, Firebase stops collecting events for this install. */
    public void setOptIn(boolean optIn) {
        analytics.setAnalyticsCollectionEnabled(optIn);
    }
}
