/*
 * Base for received-notification analytics events. Subclasses supply the event name, and the
 * constructor records the stats hash, title and deeplink path.
 */
package app.notification2;

import analytics.BaseEvent;

public abstract class ReceivedNotificationEvent extends BaseEvent {
    public ReceivedNotificationEvent(String eventName, String statsHash, String notificationTitle, String deeplinkPath) {
        super(eventName);
        this.builder.put("stats_hash", statsHash);
        this.builder.put("notification_title", notificationTitle);
        this.builder.put("deeplink_path", deeplinkPath);
    }
}
