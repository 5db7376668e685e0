/*
 * Sets, skips or cancels one repeating heartbeat alarm. scheduleHeartbeat and cancelHeartbeat both
 * build the PendingIntent through heartbeatIntent with the same request code and target, so they
 * address the same alarm. The stored interval lets a repeated call with an unchanged interval
 * return without touching AlarmManager.
 */
package work;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.SystemClock;

import receiver.HeartbeatReceiver;

/**
 * Keeps an inexact repeating alarm that sends the SDK heartbeat (HeartbeatReceiver). The interval
 * in force is kept in the preferences so an unchanged schedule is not set again.
 */
public class WorkScheduler {
    private static final String KEY_INTERVAL = "proxi_heartbeat_interval";

    private final SharedPreferences preferences;

    public WorkScheduler(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * FLAG_IMMUTABLE exists only from API 23, hence the version check.
     */
    private static PendingIntent heartbeatIntent(Context context, int flags) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        return PendingIntent.getBroadcast(context, 7, new Intent(context, HeartbeatReceiver.class), flags);
    }

    public void scheduleHeartbeat(Context context, long intervalMillis) {
        // Skips only if the stored interval matches and the PendingIntent still exists, since
        // FLAG_NO_CREATE returns null instead of creating one. Example: stored 3600000 and asked
        // 3600000 with the intent present returns; asked 1800000 reschedules.
        if (preferences.getLong(KEY_INTERVAL, 0L) == intervalMillis
                && heartbeatIntent(context, PendingIntent.FLAG_NO_CREATE) != null) {
            return;
        }
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager == null) {
            return;
        }
        // The first trigger comes one interval from now on the elapsed clock, which does not wake
        // the device; setting again with an equal PendingIntent replaces the earlier alarm.
        alarmManager.setInexactRepeating(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + intervalMillis, intervalMillis, heartbeatIntent(context, PendingIntent.FLAG_UPDATE_CURRENT));
        preferences.edit().putLong(KEY_INTERVAL, intervalMillis).apply();
    }

    public void cancelHeartbeat(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            alarmManager.cancel(heartbeatIntent(context, PendingIntent.FLAG_UPDATE_CURRENT));
        }
        // With the key gone, the next scheduleHeartbeat sets the alarm again.
        preferences.edit().remove(KEY_INTERVAL).apply();
    }
}
