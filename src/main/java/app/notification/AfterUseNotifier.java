/*
 * Posts a notification after a qpon is used, unless the sound setting is explicitly false.
 * notifyAfterUse reads SettingsStorage and delegates to showNotification. That method records the
 * id with RecentIdsTracker, builds a tap intent to QponActivity and a dismiss intent, loads the
 * qpon from FolderRepository for its title, and hands everything to NotificationDispatcher with an
 * action label.
 */
package app.notification;

import pl.brilevio.brilevio.R;
import app.support.RecentIdsTracker;

import app.notify.SimpleNotificationFactory;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import events.EventBus;

import pl.brilevio.api.exception.MissingDataException;
import pl.brilevio.brilevio.activity.qpon.QponActivity;
import pl.brilevio.brilevio.notification.NotificationDispatcher;
import pl.brilevio.brilevio.notification.stats.afterUse.AfterUseNotificationTrackData;
import pl.brilevio.brilevio.receiver.NotificationAfterUseDismissReceiver;
import pl.brilevio.brilevio.storage.ConfigStorage;
import pl.brilevio.brilevio.storage.SettingsStorage;

import items.FullItem;

import app.folder.data.FolderRepository;

import logging.AppLogger;

import tracking.NotificationTracker;

public abstract class AfterUseNotifier {
    private static void showNotification(Context context, EventBus eventBus, String title, long id) {
        // The cast keeps only the low 32 bits of the id; this same int is used for the recent-id
        // tracker, the dismiss intent and the notification itself.
        int notificationId = (int) id;
        new RecentIdsTracker(context, ConfigStorage.getInstance(context)).add(notificationId);
        // A null or empty title gives empty content rather than a formatted sentence with a blank
        // in it.
        String content = TextUtils.isEmpty(title) ? "" : context.getString(R.string.after_use_notifier_content, new Object[]{title});
        Intent notificationIntent = QponActivity.createIntent(context, id, null, title);
        // The single-top flag is added to the existing flags, so a QponActivity already on top is
        // reused instead of a second copy being stacked.
        notificationIntent.setFlags(notificationIntent.getFlags() | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent dismissPendingIntent = NotificationAfterUseDismissReceiver.getDismissPendingIntent(context, notificationId);
        AfterUseNotificationTrackData trackData = new AfterUseNotificationTrackData(id);
        NotificationTracker tracker = new NotificationTracker(trackData);
        try {
            // If the qpon is missing, the exception is logged and nothing is shown, although the
            // id was already added to the recent-id tracker above.
            FullItem qpon = FolderRepository.getInstance().getQponItem(id);
            SimpleNotificationFactory factory = new SimpleNotificationFactory(qpon.getTitle(), content, false, 2);
            new NotificationDispatcher(context, eventBus).showWithAction(notificationId, factory, tracker, notificationIntent, context.getString(R.string.after_use_notifier_text), dismissPendingIntent);
        } catch (MissingDataException e) {
            AppLogger.logError(e);
        }
    }

    public static void notifyAfterUse(Context context, EventBus eventBus, String message, long qponId) {
        Boolean sound = SettingsStorage.getInstance(context).isSoundEnabled();
        // A null setting is treated the same as enabled.
        if (sound == null || sound.booleanValue()) {
            showNotification(context, eventBus, message, qponId);
        }
    }
}
