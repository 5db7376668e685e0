package tracking;

import android.content.Intent;

import events.EventBus;

import extras.ExtraWriter;

import pl.brilevio.brilevio.notification.stats.afterUse.AfterUseNotificationTrackData;

/**
 * Tracking extras of the after-use notification: the notification id travels with the click
 * intent, so the opened screen can tell it came from this notification.
 */
public class NotificationTracker implements ExtraWriter {

    public static final String KEY = "KEY_NOTIFICATION_STATS_AFTER_USE";

    private final AfterUseNotificationTrackData data;

    public NotificationTracker(AfterUseNotificationTrackData data) {
        this.data = data;
    }

    @Override
    public void writeToIntent(Intent intent) {
        intent.putExtra(KEY, data);
    }

    /** A local after-use notification has no delivery statistic, so nothing is posted on delivery. */
    @Override
    public void restoreFrom(EventBus eventBus) {
    }
}
