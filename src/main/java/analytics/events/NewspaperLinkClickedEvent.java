package analytics.events;

import events.NamedEvent;

/** Analytics event: a link on a newspaper page was tapped. */
public class NewspaperLinkClickedEvent extends NamedEvent {
    public NewspaperLinkClickedEvent(long newspaperId) {
        super("newspaper_link_click");
        builder.put("newspaper_id", String.valueOf(newspaperId));
    }
}
