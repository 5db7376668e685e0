package events;

/** A newspaper was opened at a given page (counted from 1); carries its page count. */
public class PositionedNewspaperEvent extends NewspaperOpenedEvent {
    public PositionedNewspaperEvent(long newspaperId, String title, long categoryId, String publisherName, String categoryName, int pageCount, int page) {
        super(newspaperId, title, categoryId, publisherName, categoryName, pageCount);
        builder.put("page_number", String.valueOf(page));
    }
}
