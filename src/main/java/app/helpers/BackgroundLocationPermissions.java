package app.helpers;

import android.content.Context;

import app.device.PermissionChecker;

/** Whether the app may use location in the background (what beacon scanning needs). */
public final class BackgroundLocationPermissions {

    private BackgroundLocationPermissions() {
    }

    /** Foreground location plus, from Android 10, ACCESS_BACKGROUND_LOCATION. */
    public static boolean hasPermissions(Context context) {
        PermissionChecker checker = new PermissionChecker(context);
        return checker.hasForegroundLocationPermission() && checker.hasBackgroundLocationPermission();
    }
}
