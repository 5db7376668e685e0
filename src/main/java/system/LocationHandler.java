package system;

import android.os.Build;

/**
 * Which location permissions the Android version knows: background location is a separate
 * permission from Android 10 (API 29).
 */
public class LocationHandler {
    public boolean isApi29OrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    public boolean isBackgroundLocationSupported() {
        return isApi29OrAbove();
    }
}
