/*
 * Strategy for building a notification: an implementer returns a configured builder for the given
 * id, channel and tap intent, and NotificationPoster builds and posts it.
 */
package app.notify;

import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;

/**
 * Interface to encapsulate creation of notifications
 */
public interface NotificationFactory {

    NotificationCompat.Builder createNotification(Context context, int notificationId, String channelId, PendingIntent pendingIntent);
}
