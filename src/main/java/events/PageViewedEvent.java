package events;

/** A page of a newspaper was shown; page counts from 1. */
public class PageViewedEvent extends NewspaperEvent {
    public PageViewedEvent(long newspaperId, String title, long categoryId, String publisherName, String categoryName, int page) {
        super("newspaper_page_view", newspaperId, title, categoryId, publisherName, categoryName);
        builder.put("page_number", String.valueOf(page));
    }
}
