/*
 * Variant of SimplePushHandler that reuses one injected NotificationDispatcher and asks it to show
 * a notification for the resolved deep-link intent.
 */
package push.dispatch;

import android.content.Context;
import android.content.Intent;

import pl.brilevio.gcm.notifications.v2.PushDataV2;
import pl.brilevio.gcm.notifications.v2.properties.SimplePushProperties;
import pl.brilevio.brilevio.notification.NotificationDispatcher;
import pl.brilevio.brilevio.notification.stats.gcm.RemoteNotificationTrackPayload;

public class NotificationPushHandler extends SimplePushHandler {

    private NotificationDispatcher dispatcher;

    public NotificationPushHandler(NotificationDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    protected void dispatchIntent(Context context, PushDataV2 pushData, SimplePushProperties properties,
                                  RemoteNotificationTrackPayload remoteNotificationTrackPayload, Intent parsedIntent) {
        // Unlike ActivityPushHandler, it passes only the id, properties, tracking payload and
        // intent, not the whole push; a null intent shows nothing.
        if (parsedIntent != null) {
            dispatcher.showNotification(pushData.getId(), properties, remoteNotificationTrackPayload, parsedIntent);
        }
    }


}
