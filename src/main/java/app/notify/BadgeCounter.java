/*
 * Keeps the ShortcutBadger launcher badge in step with the unread-notification count stored in
 * DataStorage. Reset sets both to zero. Increment reads the stored count, adds one, shows the new
 * value on the badge and then writes it back.
 */
package app.notify;

import android.content.Context;

import me.leolin.shortcutbadger.ShortcutBadger;
import pl.brilevio.brilevio.storage.DataStorage;

public abstract class BadgeCounter {

    public static void resetBadgeCount(Context context) {
        ShortcutBadger.removeCount(context.getApplicationContext());
        DataStorage.getInstance(context).setUnreadNotifications(0);
    }

    public static void incrementBadgeCount(Context context) {
        Context appContext = context.getApplicationContext();

        DataStorage storage = DataStorage.getInstance(appContext);

        int unreadNotifications = storage.getUnreadNotifications() + 1;

        ShortcutBadger.applyCount(appContext, unreadNotifications);
        storage.setUnreadNotifications(unreadNotifications);
    }
}
