/*
 * Builds the broadcast PendingIntent that fires when an after-use notification is dismissed. On
 * receipt it removes that notification's id from RecentIdsTracker. The id travels between the two
 * halves as the notification_id int extra.
 */
package pl.brilevio.brilevio.receiver;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.support.RecentIdsTracker;

import pl.brilevio.brilevio.storage.ConfigStorage;

public class NotificationAfterUseDismissReceiver extends BroadcastReceiver {

    public static PendingIntent getDismissPendingIntent(Context context, int notificationId) {
        Intent intent = new Intent(context, NotificationAfterUseDismissReceiver.class);
        intent.putExtra("notification_id", notificationId);
        // The notification id doubles as the request code. PendingIntents that differ only in
        // their extras would otherwise match each other, so each id gets its own PendingIntent
        // carrying its own id.
        return PendingIntent.getBroadcast(context.getApplicationContext(),
                notificationId, intent, PendingIntent.FLAG_IMMUTABLE);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Reads back the id that getDismissPendingIntent stored under the same key.
        int notificationId = intent.getExtras().getInt("notification_id");
        RecentIdsTracker recentIdsTracker = new RecentIdsTracker(context,
                ConfigStorage.getInstance(context));
        recentIdsTracker.remove(notificationId);
    }
}
