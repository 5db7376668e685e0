package record;

/**
 * A newspaper was added to the favourites.
 */
public class FullRecord extends NewspaperEvent {
    public FullRecord(long newspaperId, String title, long categoryId, String publisherName, String categoryName) {
        super("newspaper_like", newspaperId, title, categoryId, publisherName, categoryName);
    }
}
