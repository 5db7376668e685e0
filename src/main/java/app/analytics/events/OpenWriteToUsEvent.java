package app.analytics.events;

import events.NamedEvent;

/** Analytics event: the user opened this entry of the profile menu. */
public class OpenWriteToUsEvent extends NamedEvent {
    public OpenWriteToUsEvent() {
        super("open_write_to_us");
    }
}
