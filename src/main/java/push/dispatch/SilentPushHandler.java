/*
 * Handles silent pushes without showing anything; it only posts the push's stats hash on the
 * EventBus.
 */
package push.dispatch;

import android.content.Context;

import app.notification2.SilentNotificationEvent;
import events.EventBus;
import pl.brilevio.gcm.notifications.v2.PushDataV2;
import pl.brilevio.gcm.notifications.v2.properties.SilentPushProperties;

/**
 * - Nie tworzymy powiadomienia.
 * - Publikujemy SilentNotificationEvent(statsHash).
 */
public class SilentPushHandler {
    private final EventBus eventBus;

    public SilentPushHandler(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    public void handle(Context context, String contentText, PushDataV2 pushData, SilentPushProperties properties) {
        // Subscribers to SilentNotificationEvent receive only the stats hash; the context, content
        // text and push data are not used.
        eventBus.post(new SilentNotificationEvent(properties.getStatsHash()));
    }
}
