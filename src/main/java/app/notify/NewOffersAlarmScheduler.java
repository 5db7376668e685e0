/*
 * Saves the brand and offer ids carried by a new-offers intent, then schedules an alarm that
 * broadcasts that same intent after a delay. saveAndScheduleAlarm parses the extras into a
 * NotificationBrand and saves it through DataStorage before calling scheduleAlarm. scheduleAlarm
 * reads the delay extra and sets an elapsed-realtime wakeup alarm.
 */
package app.notify;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import java.util.HashSet;
import java.util.Set;

import logging.AppLogger;
import pl.brilevio.brilevio.storage.DataStorage;
import pl.brilevio.brilevio.storage.NotificationBrand;

public class NewOffersAlarmScheduler {

    private NotificationBrand parseIntentData(Intent intent) {
        NotificationBrand parsedData = new NotificationBrand();

        // A missing brandId extra gives -1.
        parsedData.setBrandId(intent.getLongExtra("brandId", -1));
        parsedData.setBrandName(intent.getStringExtra("brandName"));

        String qponsIds = intent.getStringExtra("qpons");
        if (qponsIds != null) {
            parsedData.setQpons(parseIdList(qponsIds));
        }

        String newspapersIds = intent.getStringExtra("newspapers");
        if (newspapersIds != null) {
            parsedData.setNewspapers(parseIdList(newspapersIds));
        }

        return parsedData;
    }

    /**
     * Keeps each comma-separated entry that parses as a long, storing the string itself rather
     * than the number. Entries that fail to parse are logged and dropped. For example, "4,x,7"
     * gives {"4","7"}, and repeated ids collapse into one.
     */
    private Set parseIdList(String ids) {
        String[] split = ids.split(",");
        Set validIds = new HashSet(split.length);

        for (String id : split) {
            try {
                Long.valueOf(id);
                validIds.add(id);
            } catch (Exception exception) {
                AppLogger.logException(exception);
            }
        }

        return validIds;
    }

    /**
     * Returns delay time in millis.
     * If delay time is lower than 10 seconds, 10 seconds value is applied.
     */
    private long getDelayMillis(Intent intent) {
        String delayTime = intent.getStringExtra("delayTime");
        // A missing extra defaults to 600,000 ms, which is ten minutes. A non-numeric value throws
        // NumberFormatException out of this method. Values under 10,000 ms, including negative
        // ones, become 10,000.
        long delayTimeMillis = delayTime != null ? Long.valueOf(delayTime) : 60 * 10 * 1000L;
        if (delayTimeMillis < 10 * 1000) {
            return 10 * 1000;
        }
        return delayTimeMillis;
    }

    private void scheduleAlarm(Context context, Intent notificationIntent) {
        long delayMillis = getDelayMillis(notificationIntent);
        AlarmManager alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Elapsed realtime counts from boot and keeps running during sleep, so wall-clock changes
        // do not move the trigger.
        long triggerTimeMillis = SystemClock.elapsedRealtime() + delayMillis;
        // Request code 0 with FLAG_UPDATE_CURRENT means a later call with a matching intent reuses
        // this PendingIntent with the new extras. The set call then replaces the pending alarm
        // instead of adding a second one.
        PendingIntent alarmIntent = PendingIntent.getBroadcast(context, 0, notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // On newer Android versions set is inexact, so the system may deliver the alarm somewhat
        // after the trigger time.
        alarmMgr.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerTimeMillis, alarmIntent);
    }

    public void saveAndScheduleAlarm(Context context, Intent notificationIntent) {
        NotificationBrand parsedData = parseIntentData(notificationIntent);
        DataStorage storage = DataStorage.getInstance(context);
        storage.saveNotificationForBrand(parsedData);
        scheduleAlarm(context, notificationIntent);
    }
}
