/*
 * Analytics event for a silent notification, recording only its stats hash.
 */
package app.notification2;

import analytics.BaseEvent;

public class SilentNotificationEvent extends BaseEvent {
    public SilentNotificationEvent(String statsHash) {
        super("notification_received_silent");
        this.builder.put("stats_hash", statsHash);
    }

}
