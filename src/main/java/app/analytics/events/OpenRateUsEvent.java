package app.analytics.events;

import events.NamedEvent;

/** Analytics event: the user opened this entry of the profile menu. */
public class OpenRateUsEvent extends NamedEvent {
    public OpenRateUsEvent() {
        super("open_rate_us");
    }
}
