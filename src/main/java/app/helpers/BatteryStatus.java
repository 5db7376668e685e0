package app.helpers;

import android.content.Context;

import cloud.priravo.utils.BatteryUtils;

/** Current battery state from the sticky ACTION_BATTERY_CHANGED broadcast. */
public final class BatteryStatus {

    private BatteryStatus() {
    }

    /** The battery info, or null when the system gives no (valid) battery status. */
    public static Info get(Context context) {
        try {
            return new Info(BatteryUtils.of(context).getBatteryLevel());
        } catch (BatteryUtils.BatteryStatusException e) {
            return null;
        }
    }

    public static final class Info {
        private final float level;

        Info(float level) {
            this.level = level;
        }

        /** Charge level in percent, 0 to 100. */
        public float getLevel() {
            return level;
        }
    }
}
