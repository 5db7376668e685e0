package app.utils;

import android.app.Activity;
import android.content.res.Configuration;

/**
 * Tells tablets from phones by the screen size class: large and extra-large screens are tablets.
 */
public final class TabletDetector {
    private TabletDetector() {
    }

    public static boolean isTablet(Activity activity) {
        int size = activity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
