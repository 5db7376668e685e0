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

    // Today at the configured hour, or tomorrow once today's last hour has passed, rounded down to
    // the full hour
    private static long computeTriggerTime(Context context) {
        Calendar now = Calendar.getInstance();
        int hour = now.get(Calendar.HOUR_OF_DAY);
        int minute = now.get(Calendar.MINUTE);
        int targetHour = SettingsStorage.getInstance(context).getFirstNotificationHour(context);
        int lastHour = SettingsStorage.getInstance(context).getLastNotificationHour(context);
        int diff = targetHour - hour;
        if (diff <= 0 && hour > lastHour) {
            diff += 24;
        }
        // At 22:37 with hours 9 to 21, diff is -13 + 24 = 11 and the result is 22:37 - 37 min
        // + 11 h = 9:00 the next day. Inside the hours the time is already past, so the alarm fires
        // at once. Seconds and milliseconds are not cleared.
        return System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(minute) + TimeUnit.HOURS.toMillis(diff);
    }

    public static void scheduleNext(Context context) {
        long triggerTime = computeTriggerTime(context);
        scheduleAlarm(context, triggerTime);
    }
}
