/*
 * Reads the current battery level on demand. Registering a null receiver for the sticky battery
 * broadcast returns its last Intent without subscribing, and the level and scale extras are turned
 * into a percentage.
 */
package cloud.priravo.utils;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

/**
 * Reads the battery level from the sticky ACTION_BATTERY_CHANGED broadcast.
 */
public final class BatteryUtils {
    private final Context context;

    private BatteryUtils(Context context) {
        this.context = context;
    }

    /**
     * Keeps the application context, so an Activity passed in is not held by the instance.
     */
    public static BatteryUtils of(Context context) {
        return new BatteryUtils(context.getApplicationContext());
    }

    /**
     * The level in percent, from 0 to 100.
     *
     * @throws BatteryStatusException when the system gives no battery status
     */
    public float getBatteryLevel() throws BatteryStatusException {
        Intent status = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (status == null) {
            throw new BatteryStatusException("No battery status available");
        }
        int level = status.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = status.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        // getIntExtra gives -1 when an extra is missing, and a zero scale would divide by zero.
        if (level < 0 || scale <= 0) {
            throw new BatteryStatusException("Invalid battery status " + level + "/" + scale);
        }
        // For example, level 45 on scale 60 gives 45 * 100 / 60 = 75.0; float math keeps any
        // fraction.
        return level * 100f / scale;
    }

    public static class BatteryStatusException extends Exception {
        public BatteryStatusException(String message) {
            super(message);
        }
    }
}
