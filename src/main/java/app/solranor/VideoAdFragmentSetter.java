/*
 * Static helpers that assign a VideoAdFragment's package-visible analytics and adDataSource fields
 * from outside the class.
 */
package app.solranor;

import app.externalurl.ExternalUrlRunner;
import app.intents.IntentLauncher;

public abstract class VideoAdFragmentSetter {

    public static void setAnalytics(VideoAdFragment v, IntentLauncher arg) {
        v.analytics = arg;
    }

    public static void setAdDataSource(VideoAdFragment v, ExternalUrlRunner arg) {
        v.adDataSource = arg;
    }
}
