package pl.brilevio.brilevio.notification;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import events.EventBus;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import pl.brilevio.brilevio.BrilevioApplication;
import pl.brilevio.brilevio.storage.SettingsStorage;

public class ScheduledNotificationReceiver extends BroadcastReceiver {

    EventBus scheduler;

    /**
     * The scheduler is injected from the application component before the dispatcher is built,
     * since the dispatcher receives it.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        BrilevioApplication app = (BrilevioApplication) context.getApplicationContext();
        app.getComponent().inject(this);

        NotificationDispatcher dispatcher = new NotificationDispatcher(context, scheduler);
        dispatcher.processPendingIfEnabled();
    }

    private static void scheduleAlarm(Context context, long triggerTime) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent alarm = new Intent(context, ScheduledNotificationReceiver.class);
        // Request code 0 and the same explicit intent give the same PendingIntent each time, so a
        // new alarm replaces the pending one instead of adding another. FLAG_IMMUTABLE is required
        // on recent Android versions.
        PendingIntent pending = PendingIntent.getBroadcast(context, 0,
                alarm, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // RTC_WAKEUP uses wall-clock time and wakes the device when the alarm fires.
        alarmManager.set(AlarmManager.RTC_WAKEUP, triggerTime, pending);
    }

    // Today at the configured hour, rounded down to the full hour
    private static long computeTriggerTime(Context context) {
        Calendar now = Calendar.getInstance();
        int hour = now.get(Calendar.HOUR_OF_DAY);
        int minute = now.get(Calendar.MINUTE);
        int targetHour = SettingsStorage.getInstance(context).getFirstNotificationHour(context);
        int diff = targetHour - hour;
        // At 14:37 with a target hour of 9, diff is -5 and the result is 14:37 - 37 min - 5 h =
        // 9:00. Seconds and milliseconds are not cleared.
        return System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(minute) + TimeUnit.HOURS.toMillis(diff);
    }

    public static void scheduleNext(Context context) {
        long triggerTime = computeTriggerTime(context);
        scheduleAlarm(context, triggerTime);
    }
}
