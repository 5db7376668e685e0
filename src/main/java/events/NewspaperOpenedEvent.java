package events;

/** A newspaper was opened; carries its page count. */
public class NewspaperOpenedEvent extends NewspaperEvent {
    public NewspaperOpenedEvent(long newspaperId, String title, long categoryId, String publisherName, String categoryName, int pageCount) {
        super("newspaper_open", newspaperId, title, categoryId, publisherName, categoryName);
        builder.put("page_count", String.valueOf(pageCount));
    }
}
