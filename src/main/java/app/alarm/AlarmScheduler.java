/*
 * Schedules a one-shot broadcast at a wall-clock time: scheduleAlarm wraps the intent in an
 * immutable PendingIntent keyed by requestCode, and setAlarm picks the AlarmManager call by
 * platform level.
 */
package app.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public abstract class AlarmScheduler {
    public static void scheduleAlarm(Context context, Intent intent, long triggerAtMillis, int requestCode) {
        // A later call with the same requestCode and an equal intent gets this same PendingIntent
        // with updated extras, so AlarmManager replaces the earlier alarm.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        setAlarm(alarmManager, triggerAtMillis, pendingIntent);
    }

    private static void setAlarm(AlarmManager alarmManager, long triggerAtMillis, PendingIntent pendingIntent) {
        // Above Android 11 an inexact alarm is used
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
            alarmManager.set(AlarmManager.RTC, triggerAtMillis, pendingIntent);
        } else {
            alarmManager.setExact(AlarmManager.RTC, triggerAtMillis, pendingIntent);
        }
    }

}
