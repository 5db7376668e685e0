/*
 * Turns a JSON-encoded action into a system notification as background work on a JobIntentService.
 * enqueueMessage puts the JSON into an intent extra and queues it under one fixed job id.
 * onHandleWork runs only in the main process: it initializes the platform, has the serializer and
 * notification factory injected, parses the action and builds a notification for the three message
 * types. showNotification posts the notification and tells the platform whether it was shown or
 * blocked because notifications are disabled.
 */
package cloud.priravo.sdk.jobs;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.core.app.JobIntentService;
import androidx.core.app.NotificationManagerCompat;

import app.platform.MainProcessChecker;
import cloud.priravo.JsonSerializer;
import cloud.priravo.ProxiPlatform;
import cloud.priravo.sdk.ConversionEvent;
import cloud.priravo.sdk.action.Action;
import cloud.priravo.sdk.action.InAppAction;
import cloud.priravo.sdk.action.UriMessageAction;
import cloud.priravo.sdk.action.VisitWebsiteAction;

import notifications.NotificationManager;

public class HandleMessageWork extends JobIntentService {

    /**
     * Set through HandleMessageWorkInjector and null until then, so both fields must be filled
     * before onHandleWork builds a notification.
     */
    NotificationManager notificationFactory;
    JsonSerializer jsonParser;

    static final String EXTRA_JSON = "ACTION_JSON";

    public static void enqueueMessage(Context context, String actionJson) {
        Intent workIntent = new Intent().putExtra(EXTRA_JSON, actionJson);
        // The job id comes from the hash of the class name, so every enqueued message shares one
        // id and one work queue.
        JobIntentService.enqueueWork(context, HandleMessageWork.class, HandleMessageWork.class
                .getName().hashCode(), workIntent);
    }

    private void showNotification(Context context, Notification notification, Action action) {
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);

        // Taking the id from the action UUID means a second notification for the same action
        // replaces the first instead of stacking beside it.
        int notificationId = action.getUuid().hashCode();

        if (notificationManager.areNotificationsEnabled()) {
            notificationManager.notify(notificationId, notification);

            ProxiPlatform.getOrCreateInstance().notifyConversionStatus(action.getInstanceUuid(), ConversionEvent.NOTIFICATION_SHOWN);
        } else {
            ProxiPlatform.getOrCreateInstance().notifyConversionStatus(action.getInstanceUuid(), ConversionEvent.NOTIFICATION_DISABLED);
        }

    }

    @Override
    protected void onHandleWork(Intent intent) {

        // In any other process the intent is dropped and nothing is shown.
        if (MainProcessChecker.isMainProcess(getApplicationContext())) {
            ProxiPlatform.initialize(getApplicationContext());
            // Injection has to follow initialize, because jsonParser and notificationFactory are
            // used right below.
            ProxiPlatform.getSdk().inject(this);

            Context context = getApplicationContext();

            String actionJson = intent.getStringExtra(EXTRA_JSON);

            if (!TextUtils.isEmpty(actionJson)) {
                // The result is later cast to the subclass matching its type; types other than the
                // three message cases leave n null, so nothing is shown.
                Action action = (Action) jsonParser.fromJson(actionJson, Action.class);

                if (action != null) {
                    Notification n = null;

                    switch (action.getType()) {
                        case MESSAGE_WEBSITE:
                            VisitWebsiteAction websiteAction = (VisitWebsiteAction) action;
                            PendingIntent websitePi = notificationFactory.createActionIntent(websiteAction.getUrl(), action.getInstanceUuid());
                            n = notificationFactory.buildNotification(websitePi, action, websiteAction.getTitle(), websiteAction.getMessage());
                            break;
                        case MESSAGE_URI:
                            UriMessageAction uriMessageAction = (UriMessageAction) action;
                            PendingIntent uriPi = notificationFactory.createUriIntent(uriMessageAction.getUri(), action.getInstanceUuid());
                            n = notificationFactory.buildNotification(uriPi, action, uriMessageAction.getTitle(), uriMessageAction.getMessage());
                            break;
                        case MESSAGE_IN_APP:
                            InAppAction inAppAction = (InAppAction) action;
                            PendingIntent pi = notificationFactory.createActionIntent(inAppAction.getUrl(), action.getInstanceUuid());
                            n = notificationFactory.buildNotification(pi, action, inAppAction.getTitle(), inAppAction.getMessage());
                            break;
                    }

                    if (n != null) {
                        showNotification(context, n, action);
                    }
                }
            }
        }
    }
}
