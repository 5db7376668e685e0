/*
 * Reports whether the device runs API level 30 (Android 11, R) or newer.
 */
package app.location.permission3;

import android.os.Build;

public final class VersionValidator {

    public final boolean isAndroid11OrNewer() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }
}
