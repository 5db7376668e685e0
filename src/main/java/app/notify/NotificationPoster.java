/*
 * Posts notifications built by a NotificationFactory and records their delivery. Both post methods
 * first let the ExtraWriter write into the intent, wrap the intent in a PendingIntent and fetch
 * the default channel. They then ask the factory for a builder and post it through
 * showNotification, which notifies, passes the EventBus tracker to the ExtraWriter and increments
 * the badge count. The action variant also adds one button and fires the same action intent when
 * the notification is dismissed.
 */
package app.notify;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import java.util.Random;

import channels.ChannelInfo;
import channels.NotificationChannelHelper;
import events.EventBus;
import extras.ExtraWriter;
import navigation.PendingIntentBuilder;
import pl.brilevio.brilevio.activity.MainActivity;

public class NotificationPoster {

    private Context context;
    private EventBus tracker;

    public NotificationPoster(Context context, EventBus tracker) {
        this.context = context;
        this.tracker = tracker;
    }

    /**
     * Removes the notification posted under notificationId; it needs only a Context.
     */
    public static void cancelNotification(Context context, int notificationId) {
        NotificationManager notificationMgr =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationMgr.cancel(notificationId);
    }

    public static PendingIntent createPendingIntent(Context context, Intent notificationIntent) {
        // A random request code makes it unlikely that two PendingIntents for matching intents
        // share one, so FLAG_UPDATE_CURRENT rarely overwrites another notification's extras.
        Random rand = new Random();

        PendingIntent pendingIntent;
        ComponentName component = notificationIntent.getComponent();

        // An intent whose target short class name contains MainActivity's simple name opens that
        // activity directly. A null component or any other target goes through
        // PendingIntentBuilder.
        if (component != null &&
                component.getShortClassName().contains(MainActivity.class.getSimpleName())) {
            // FLAG_ONE_SHOT lets the intent fire only once, and FLAG_IMMUTABLE stops the sender of
            // the notification tap from changing its extras.
            pendingIntent = PendingIntent.getActivity(context, rand.nextInt(), notificationIntent,
                    PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            PendingIntentBuilder builder = PendingIntentBuilder
                    .from(context, notificationIntent);
            pendingIntent = builder.getPendingIntent(rand.nextInt(),
                    PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }

        return pendingIntent;
    }

    private void showNotification(NotificationManager notificationMgr, int notificationId,
                          Notification notification, ExtraWriter extraWriter) {
        // Delivery tracking and the badge update run after each post, and the badge uses this
        // poster's context.
        notificationMgr.notify(notificationId, notification);
        trackDelivery(extraWriter);

        BadgeCounter.incrementBadgeCount(context);
    }

    public void trackDelivery(ExtraWriter extraWriter)
    {
        // Delegates the delivery recording to the ExtraWriter, handing it this poster's tracker.
        extraWriter.restoreFrom(tracker);
    }

    /**
     * Builds and posts passed notification.
     */
    public void postNotification(int notificationId, NotificationFactory notificationFactory,
                                 ExtraWriter extraWriter, Intent notificationIntent) {
        // The extras must be written before the PendingIntent is created, because the
        // PendingIntent holds the intent as it is at that moment.
        extraWriter.writeToIntent(notificationIntent);

        PendingIntent pendingIntent = createPendingIntent(context, notificationIntent);
        NotificationManager notificationMgr =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        NotificationChannelHelper notificationChannelHelper = new NotificationChannelHelper(notificationMgr);
        // The default channel id goes to the factory; on Android 8 and later a notification needs
        // a valid channel to be shown.
        ChannelInfo channel = notificationChannelHelper.getDefaultChannel(context);

        NotificationCompat.Builder notification =
                notificationFactory.createNotification(context, notificationId,
                        channel.getId(), pendingIntent);
        showNotification(notificationMgr, notificationId, notification.build(), extraWriter);
    }

    public void postNotificationWithAction(int notificationId, NotificationFactory notificationFactory,
                                           ExtraWriter extraWriter, Intent notificationIntent,
                                           String actionText, PendingIntent actionIntent) {
        extraWriter.writeToIntent(notificationIntent);

        PendingIntent pendingIntent = createPendingIntent(context, notificationIntent);
        NotificationManager notificationMgr =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        NotificationChannelHelper notificationChannelHelper = new NotificationChannelHelper(notificationMgr);
        ChannelInfo channel = notificationChannelHelper.getDefaultChannel(context);

        NotificationCompat.Builder notification =
                notificationFactory.createNotification(context, notificationId,
                        channel.getId(), pendingIntent);
        // Icon 0 means the action has no icon. The action's click intent is the given action
        // intent.
        notification.addAction(0, actionText, actionIntent).setDeleteIntent(actionIntent);

        showNotification(notificationMgr, notificationId, notification.build(), extraWriter);
    }
}
