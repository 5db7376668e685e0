/*
 * Answers the SDK's permission questions through ContextCompat.checkSelfPermission on the
 * application context. The location and Bluetooth checks change with the Android version.
 * hasRequiredPermissions combines them to decide whether beacon scanning may start, and
 * BluetoothPlatformImpl checks it before every scan.
 */
package app.device;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

/**
 * The SDK's permission checks: location (foreground and background), Bluetooth scanning and any
 * single permission.
 */
public class PermissionChecker {
    private final Context context;

    public PermissionChecker(Context context) {
        // The application context is kept so the checker does not hold an Activity; the given
        // context is used only when it has none.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public Context getContext() {
        return context;
    }

    public boolean isPermissionGranted(String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Same answer as isPermissionGranted.
     */
    public boolean hasPermission(String permission) {
        return isPermissionGranted(permission);
    }

    public boolean hasForegroundLocationPermission() {
        return isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION)
                || isPermissionGranted(Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * Before Android 10 any location permission also covers the background.
     */
    public boolean hasBackgroundLocationPermission() {
        // Q is API 29, where ACCESS_BACKGROUND_LOCATION first exists.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return hasForegroundLocationPermission();
        }
        return isPermissionGranted(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
    }

    public boolean canUseLocation() {
        return hasForegroundLocationPermission();
    }

    /**
     * What beacon scanning needs: location, and from Android 12 the Bluetooth scan permission.
     */
    public boolean hasRequiredPermissions() {
        // From Android 10 only fine location counts, and coarse alone fails; below that either one
        // is enough.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                ? !isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION)
                : !hasForegroundLocationPermission()) {
            return false;
        }
        // S is API 31, where BLUETOOTH_SCAN takes over from the old pair. Example: an Android 11
        // device with fine location, BLUETOOTH and BLUETOOTH_ADMIN passes both steps and returns
        // true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return isPermissionGranted(Manifest.permission.BLUETOOTH_SCAN);
        }
        return isPermissionGranted(Manifest.permission.BLUETOOTH) && isPermissionGranted(Manifest.permission.BLUETOOTH_ADMIN);
    }
}
