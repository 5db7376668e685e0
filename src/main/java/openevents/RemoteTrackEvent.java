package openevents;

import analytics.BaseEvent;

/**
 * The app was opened from a pushed (remote) notification: its title, message and (encoded) link.
 */
public class RemoteTrackEvent extends BaseEvent {
    public RemoteTrackEvent(String title, String message, String link) {
        super("notification_open");
        builder.put("notification_title", title);
        builder.put("notification_message", message);
        builder.put("notification_link", link);
    }
}
