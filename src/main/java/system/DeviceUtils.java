package system;

import android.content.res.Configuration;
import android.content.res.Resources;

/**
 * Device facts read from the resources.
 */
public final class DeviceUtils {
    private DeviceUtils() {
    }

    /**
     * A tablet is a large or extra-large screen (smallest width of about 600 dp or more).
     */
    public static boolean isTablet(Resources resources) {
        int size = resources.getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
