/*
 * Turns Bluetooth off about ten seconds after an alarm is scheduled. When the intent asks for it,
 * the receiver then schedules EnableBluetoothAlarmReceiver one minute later, and the two receivers
 * form an on/off cycle. Scheduling is skipped on Android 12 (API S) and newer.
 */
package pl.brilevio.brilevio.alarm;

import app.alarm.AlarmScheduler;
import app.support.BluetoothHelper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.util.concurrent.TimeUnit;

public class DisableBluetoothAlarmReceiver extends BroadcastReceiver {
    private static final String EXTRA_SCHEDULE_NEXT = "extra_schedule_next";
    private static final long disableDelayMillis = TimeUnit.SECONDS.toMillis(10);
    private static final long reenableDelayMillis = TimeUnit.MINUTES.toMillis(1);

    public static void scheduleDisable(Context context, boolean scheduleNext) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return;
        }
        long triggerTime = System.currentTimeMillis() + disableDelayMillis;
        Intent intent = new Intent(context, DisableBluetoothAlarmReceiver.class);
        intent.putExtra(EXTRA_SCHEDULE_NEXT, scheduleNext);
        // The request code differs from the 17766 that the enable receiver uses, so the two alarms
        // are scheduled under separate codes.
        AlarmScheduler.scheduleAlarm(context, intent, triggerTime,
                17767);
    }

    private boolean isScheduleNext(Intent intent) {
        // A null intent or a missing extra counts as false, so the cycle does not continue.
        return intent != null && intent.getBooleanExtra(EXTRA_SCHEDULE_NEXT, false);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        BluetoothHelper bluetoothHelper = new BluetoothHelper();
        // Nothing happens unless BLE is supported and Bluetooth is currently on. In those cases no
        // re-enable is scheduled either, and the cycle stops.
        if (bluetoothHelper.isBluetoothLeSupported(context)) {
            if (bluetoothHelper.isBluetoothEnabled()) {
                bluetoothHelper.setBluetoothEnabled(false);
                if (isScheduleNext(intent)) {
                    EnableBluetoothAlarmReceiver.scheduleEnable(context, reenableDelayMillis, true);
                }
            }
        }
    }
}
