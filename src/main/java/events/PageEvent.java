package events;

/** A page of a newspaper was shown; page counts from 1. */
public class PageEvent extends NewspaperEvent {
    public PageEvent(long newspaperId, String title, long categoryId, String publisherName, String categoryName, int page) {
        super("newspaper_page", newspaperId, title, categoryId, publisherName, categoryName);
        builder.put("page_number", String.valueOf(page));
    }
}
