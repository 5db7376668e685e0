/*
 * Feeds FCM messages straight into FcmMessageListenerService and fires the alarms they leave,
 * using Robolectric's shadows of AlarmManager and NotificationManager. setQuietNow writes
 * notification hours to SettingsStorage so the current hour falls outside or inside them. A test
 * then fires the alarm aimed at a receiver and counts the posted notifications. The outcome
 * follows the hours set before each firing, not those set at delivery, so the hours must be
 * written before fireAlarmOf.
 */
package pl.brilevio.brilevio.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;
import java.util.List;

import pl.brilevio.brilevio.R;
import pl.brilevio.brilevio.activity.folder.FolderActivity;
import pl.brilevio.brilevio.alarm.NewOffersBroadcastReceiver;
import pl.brilevio.brilevio.receiver.BootBroadcastReceiver;
import pl.brilevio.brilevio.storage.SettingsStorage;
import pl.brilevio.gcm.FcmMessageListenerService;

/**
 * Notifications that wait for an alarm: the new offers of a followed brand, and a push that came
 * in quiet hours (re-armed at boot). Each is posted only within the user's notification hours.
 */
@RunWith(RobolectricTestRunner.class)
public class ScheduledNotificationsTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private final SettingsStorage settings = SettingsStorage.getInstance(app);

    /** Notification hours that leave out the current hour, or the whole day. */
    private void setQuietNow(boolean quiet) {
        // Example: at 14:xx next is 15, so first and last hour are both 15 and 14 falls outside;
        // at 23:xx the modulo wraps next to 0. Not quiet means 0 through 23, the whole day.
        int next = (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + 1) % 24;
        settings.setFirstNotificationHour(quiet ? next : 0);
        settings.setLastNotificationHour(quiet ? next : 23);
    }

    private void deliver(String from, Bundle data) {
        // The sender goes in under the "from" key; the bundle is changed in place, so reusing it
        // only overwrites that same key.
        data.putString("from", from);
        // The service is created with setupService and called directly, and idle() then runs
        // whatever it posted to the main looper.
        Robolectric.setupService(FcmMessageListenerService.class).onMessageReceived(new RemoteMessage(data));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The pending alarm that targets the receiver; fails if there is none. */
    private ShadowAlarmManager.ScheduledAlarm alarmOf(Class<?> receiver) {
        ShadowAlarmManager.ScheduledAlarm found = null;
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms().getScheduledAlarms()) {
            // The receiver is read from the component of the PendingIntent's saved intent; the
            // loop keeps the last match, so when several alarms target the receiver the latest in
            // the list is returned.
            if (receiver.getName().equals(shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName())) {
                found = alarm;
            }
        }
        assertNotNull("alarm for " + receiver.getSimpleName(), found);
        return found;
    }

    private ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    }

    /** Fires the pending alarm that targets the receiver; fails if there is none. */
    private void fireAlarmOf(Class<?> receiver) {
        alarms().fireAlarm(alarmOf(receiver));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<Notification> posted() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void newOffersAlarmPostsOutsideQuietHoursOnly() {
        Bundle offers = new Bundle();
        offers.putString("brandName", "Acme");
        offers.putString("qpons", "401,402");
        deliver("/topics/brands-12", offers);

        setQuietNow(true);
        fireAlarmOf(NewOffersBroadcastReceiver.class);
        assertTrue(posted().isEmpty());

        // The same bundle is delivered again before the hours open up.
        deliver("/topics/brands-12", offers);
        setQuietNow(false);
        fireAlarmOf(NewOffersBroadcastReceiver.class);
        assertEquals(1, posted().size());
        Notification notification = posted().get(0);
        assertEquals(app.getString(R.string.notification_title), notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Acme", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // When a PendingIntent holds several intents, the last one is the activity on top, so that
        // is the one that must resolve to FolderActivity.
        Intent[] opens = shadowOf(notification.contentIntent).getSavedIntents();
        assertEquals(FolderActivity.class.getName(),
                opens[opens.length - 1].resolveActivity(app.getPackageManager()).getClassName());
    }

    @Test
    public void pushInQuietHoursIsPostedByTheAlarmBootRearms() {
        setQuietNow(true);
        Bundle push = new Bundle();
        push.putString("id", "9");
        push.putString("type", "0");
        push.putString("properties", "{\"title\":\"Night deal\",\"content\":\"Tomorrow only\","
                + "\"deepLink\":\"couponhub://coupon.app.couponhub.example/qpon/401\"}");
        deliver("/topics/brilevioAppUpdate", push);
        assertTrue(posted().isEmpty());

        // Clearing every scheduled alarm means the one fired next can only have been set by the
        // boot receiver.
        ShadowAlarmManager.reset();
        new BootBroadcastReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        // Still inside quiet hours, so nothing is posted; once the hours open, a second firing
        // posts one notification titled from the properties JSON.
        fireAlarmOf(ScheduledNotificationReceiver.class);
        assertTrue(posted().isEmpty());

        setQuietNow(false);
        fireAlarmOf(ScheduledNotificationReceiver.class);
        assertEquals(1, posted().size());
        assertEquals("Night deal", posted().get(0).extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void afterTheLastHourTheAlarmWaitsForTheFirstHourOfTheNextDay() {
        // Example: at 10:xx ended is 9, the one notification hour, already past today; at hour 0
        // the modulo wraps it to 23.
        int ended = (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + 23) % 24;
        settings.setFirstNotificationHour(ended);
        settings.setLastNotificationHour(ended);
        ScheduledNotificationReceiver.scheduleNext(app);
        // Only the sign of the wait is checked: the trigger must lie after the current time.
        long wait = alarmOf(ScheduledNotificationReceiver.class).getTriggerAtMs() - System.currentTimeMillis();
        assertTrue(String.valueOf(wait), wait > 0);
    }
}
