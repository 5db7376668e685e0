/*
 * Event named newspaper_page_changed with the newspaper id and page number, both as decimal text.
 */
package events;

public class PageChangedEvent extends NamedEvent {
    public PageChangedEvent(long newspaperId, int page) {
        super("newspaper_page_changed");
        builder.put("newspaper_id", String.valueOf(newspaperId));
        builder.put("page_number", String.valueOf(page));
    }
}
