/*
 * Keeps a stored list of up to five notification ids, newest first, loaded from ConfigStorage and
 * written back after every change. Adding to a full list drops the oldest id and cancels its
 * notification; remove also cancels the removed id's notification.
 */
package app.support;

import android.content.Context;

import java.util.LinkedList;

import app.notify.NotificationPoster;
import pl.brilevio.brilevio.storage.ConfigStorage;

public class RecentIdsTracker {

    private Context context;
    private ConfigStorage storage;
    private LinkedList recentIds = new LinkedList();

    public RecentIdsTracker(Context context, ConfigStorage configStorage) {
        this.context = context;
        this.storage = configStorage;
        // Replaces the initial empty list with the stored one.
        recentIds = storage.getNotificationAfterUseList();
    }

    public void add(int id) {
        if (isFull()) {
            pushEvicting(id);
        } else {
            // While not full, a duplicate id is ignored and keeps its place.
            pushIfAbsent(id);
        }
    }

    public void remove(int id) {
        // Boxing picks remove(Object), so this removes the id value and not the element at that
        // index.
        recentIds.remove(Integer.valueOf(id));
        persist();
        NotificationPoster.cancelNotification(context, id);
    }

    private boolean isFull() {
        return recentIds.size() >= 5;
    }

    private void pushIfAbsent(int id) {
        boolean exists = recentIds.contains(id);
        if (!exists) {
            recentIds.push(id);
            persist();
        }
    }

    // Keeps at most five ids; the oldest one is dropped and its notification cancelled
    private void pushEvicting(int id) {
        boolean exists = recentIds.contains(id);
        if (exists) {
            // When full and already present, remove also cancels that id's notification and
            // persists; the id is then pushed back to the front and the size stays five.
            remove(id);
        } else {
            // push adds at the front, so the last element is the oldest.
            int last = (int) recentIds.removeLast();
            NotificationPoster.cancelNotification(context, last);
        }
        recentIds.push(id);
        persist();
    }

    private void persist() {
        storage.setNotificationAfterUseList(recentIds);
    }
}
