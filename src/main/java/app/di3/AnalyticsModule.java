/*
 * Builds the analytics objects and joins them into one EventBus that sends each event class to its
 * own handler. Firebase comes from the StatsManager instance through its wrapper, and Facebook
 * tracking uses a tracker built on the Application. The CleverTap side combines a ProfileParams
 * snapshot with the library's default instance into a ProfileSession. provideAnalyticsTracker
 * needs the FirebaseAnalytics, the tracker and the session, so those providers must run before it.
 */
package app.di3;

import android.app.Application;

import com.clevertap.android.sdk.CleverTapAPI;
import com.google.firebase.analytics.FirebaseAnalytics;

import adsdk.UserAgentSource;
import analytics.BundleEventParams;
import analytics.MapEventParams;
import analytics.ValueEvent;
import app.analytics2.CleverTapPropertyHandler;
import app.analytics2.FacebookEventTracker;
import app.analytics2.FirebaseEventHandler;
import app.analytics2.ProfileParams;
import app.analytics2.ProfileParamsConverter;
import app.analytics2.ProfileSession;
import pl.brilevio.brilevio.stats.StatsManager;
import pl.brilevio.brilevio.storage.AdvertisingIdProvider;
import pl.brilevio.brilevio.storage.ToggleSource;
import analytics.FirebaseAnalyticsManager;
import events.EventBus;

public class AnalyticsModule {

    /**
     * Delegates to StatsManager.getInstance() instead of constructing a manager.
     */
    StatsManager provideStatsManager() {
        return StatsManager.getInstance();
    }

    FirebaseAnalyticsManager provideFirebaseWrapper(StatsManager statsManager) {
        return statsManager.getFirebase();
    }

    FacebookEventTracker provideAnalyticsReceiver(Application app) {
        return new FacebookEventTracker(app);
    }

    FirebaseAnalytics provideFirebaseAnalytics(FirebaseAnalyticsManager firebaseAnalyticsManager) {
        return firebaseAnalyticsManager.getAnalytics();
    }

    ProfileSession provideCleverTapClient(
            Application app,
            ProfileParams params,
            ProfileParamsConverter converter
    ) {

        // The library's log level is set globally before the default instance is requested.
        CleverTapAPI.setDebugLevel(CleverTapAPI.LogLevel.OFF);
        CleverTapAPI cleverTap = CleverTapAPI.getDefaultInstance(app.getApplicationContext());

        // getDefaultInstance may return null; the session is then built with no CleverTap client,
        // so the null check in CleverTapClientFactory still passes.
        if (cleverTap == null) {
            return new ProfileSession();
        }

        return new ProfileSession(cleverTap, params, converter);
    }

    ProfileParams provideCleverTapStats(
            ToggleSource toggleSource,
            AdvertisingIdProvider advertisingIdProvider,
            UserAgentSource userAgentSource
    ) {

        // Each value is read once, when this method runs, so the params reflect state at that
        // moment.
        return new ProfileParams(
                toggleSource.isEnabled(),
                userAgentSource.getUserId(),
                advertisingIdProvider.getAdvertisingId()
        );
    }

    EventBus provideAnalyticsTracker(
            FirebaseAnalytics firebaseAnalytics,
            FacebookEventTracker facebookEventTracker,
            ProfileSession profileSession
    ) {
        EventBus tracker = new EventBus();
        // Each register call keys a handler by event class: bundle events go to Firebase and value
        // events go to the Facebook tracker.
        tracker.register(BundleEventParams.class, new FirebaseEventHandler(firebaseAnalytics));
        tracker.register(ValueEvent.class, facebookEventTracker);

        // Map events get a CleverTap handler only when the session holds an API object; otherwise
        // this method registers no handler for that event class.
        if (profileSession.getApi() != null) {
            tracker.register(MapEventParams.class, new CleverTapPropertyHandler(profileSession.getApi()));
        }

        return tracker;
    }
}
