/*
 * Static helpers that assign an ImageAdFragment's package-visible analytics and adDataSource
 * fields from outside the class.
 */
package app.solranor;

import app.externalurl.ExternalUrlRunner;
import app.intents.IntentLauncher;

public abstract class ImageAdFragmentSetter {

    public static void setAnalytics(ImageAdFragment v, IntentLauncher arg) {
        v.analytics = arg;
    }

    public static void setAdDataSource(ImageAdFragment v, ExternalUrlRunner arg) {
        v.adDataSource = arg;
    }
}
