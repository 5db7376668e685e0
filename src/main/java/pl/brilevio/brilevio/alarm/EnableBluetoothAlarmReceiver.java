/*
 * Turns Bluetooth on when the battery has not dropped much below the level stored in DataStorage,
 * and then schedules the disable receiver, which may schedule this one again. When the battery
 * reading is missing or the drop is too large, the receiver resets the stored level to 0 instead
 * and the cycle stops. Scheduling is skipped on API S and newer.
 */
package pl.brilevio.brilevio.alarm;

import app.alarm.AlarmScheduler;
import app.helpers.BatteryStatus;
import app.support.BluetoothHelper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import pl.brilevio.brilevio.storage.DataStorage;

public class EnableBluetoothAlarmReceiver extends BroadcastReceiver {
    private static final String EXTRA_SCHEDULE_NEXT = "extra_schedule_next";

    private void resetCounter(DataStorage dataStorage) {
        dataStorage.setBatteryLevelBeaconScan(0);
    }

    private void enableAndScheduleDisable(Context context, boolean scheduleNext) {
        BluetoothHelper bluetoothHelper = new BluetoothHelper();
        if (bluetoothHelper.isBluetoothLeSupported(context)) {
            // If Bluetooth is already on, no disable alarm is scheduled, so the cycle ends here.
            if (!bluetoothHelper.isBluetoothEnabled()) {
                bluetoothHelper.setBluetoothEnabled(true);
                DisableBluetoothAlarmReceiver.scheduleDisable(context, scheduleNext);
            }
        }
    }

    public static void scheduleEnable(Context context, long delay, boolean scheduleNext) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            return;
        }
        long triggerTime = System.currentTimeMillis() + delay;
        Intent intent = new Intent(context, EnableBluetoothAlarmReceiver.class);
        intent.putExtra(EXTRA_SCHEDULE_NEXT, scheduleNext);
        AlarmScheduler.scheduleAlarm(context, intent, triggerTime,17766);
    }

    private boolean isScheduleNext(Intent intent) {
        return intent != null && intent.getBooleanExtra(EXTRA_SCHEDULE_NEXT, false);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        BatteryStatus.Info batteryInfo = BatteryStatus.get(context);
        DataStorage dataStorage = DataStorage.getInstance(context);
        // When no battery reading is available, the stored level is reset and Bluetooth is left
        // unchanged.
        if (batteryInfo == null) {
            resetCounter(dataStorage);
        } else {
            // Example: stored 80 and current 77 give a drop of 3, which is below 5, so Bluetooth
            // is enabled. Stored 80 and current 74 give 6, so the stored level is reset to 0. With
            // 0 stored, the difference is never positive, so a later alarm enables again.
            if (dataStorage.getBatteryLevelBeaconScan() - batteryInfo.getLevel() < 5f) {
                enableAndScheduleDisable(context, isScheduleNext(intent));
            } else {
                resetCounter(dataStorage);
            }
        }
    }
}
