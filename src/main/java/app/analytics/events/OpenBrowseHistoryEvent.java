package app.analytics.events;

import events.NamedEvent;

/** Analytics event: the user opened this entry of the profile menu. */
public class OpenBrowseHistoryEvent extends NamedEvent {
    public OpenBrowseHistoryEvent() {
        super("open_browse_history");
    }
}
