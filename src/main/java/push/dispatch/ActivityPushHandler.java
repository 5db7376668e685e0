/*
 * Final step for simple pushes. SimplePushHandler resolves the deep link and calls dispatchIntent,
 * which hands the push to a NotificationDispatcher built on the spot.
 */
package push.dispatch;

import android.content.Context;
import android.content.Intent;

import events.EventBus;
import pl.brilevio.gcm.notifications.v2.PushDataV2;
import pl.brilevio.gcm.notifications.v2.properties.SimplePushProperties;
import pl.brilevio.brilevio.notification.NotificationDispatcher;
import pl.brilevio.brilevio.notification.stats.gcm.RemoteNotificationTrackPayload;

/**
 * Domyślny flow; deleguje do nowego NotificationDispatcher, gdy intent z deep linka nie jest null.
 */
public class ActivityPushHandler extends SimplePushHandler {
    private final EventBus eventBus;

    public ActivityPushHandler(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    @Override
    protected void dispatchIntent(Context context, PushDataV2 pushData, SimplePushProperties properties,
                                  RemoteNotificationTrackPayload remoteNotificationTrackPayload, Intent parsedIntent) {
        // A deep link that resolves to no intent drops the push, and nothing is dispatched.
        if (parsedIntent != null) {
            // A fresh dispatcher is built for each push with the stored EventBus, and it receives
            // the push id along with the full push data.
            new NotificationDispatcher(context, eventBus).dispatchPush(pushData.getId(), pushData, properties, remoteNotificationTrackPayload, parsedIntent);
        }
    }
}
