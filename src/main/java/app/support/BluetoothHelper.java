/*
 * Reports whether Bluetooth LE can be used and whether the default adapter is on, and can switch
 * the adapter on or off. Each method fetches the default adapter anew, keeps no state between
 * calls and treats a null adapter as no Bluetooth.
 */
package app.support;

import app.helpers.BackgroundLocationPermissions;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public class BluetoothHelper {

    public boolean isBluetoothLeSupported(Context context) {
        // Location permissions are checked first, so without them LE counts as unsupported even on
        // LE-capable hardware.
        if (!BackgroundLocationPermissions.hasPermissions(context)) {
            return false;
        }
        if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            return false;
        }
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null;
    }

    public boolean isBluetoothEnabled() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    public void setBluetoothEnabled(boolean enabled) {
        // Apps can no longer toggle the adapter themselves from Android 12 (API 31) on
        if (Build.VERSION.SDK_INT < 31) {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            if (adapter == null) {
                return;
            }
            boolean isEnabled = adapter.isEnabled();
            // Enable or disable is called only when the requested state differs from the current
            // one; on API 31 and above the whole call does nothing.
            if (enabled && !isEnabled) {
                adapter.enable();
            } else if (!enabled && isEnabled) {
                adapter.disable();
            }
        }
    }
}
