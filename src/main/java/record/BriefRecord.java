package record;

/**
 * A newspaper was removed from the favourites.
 */
public class BriefRecord extends NewspaperEvent {
    public BriefRecord(long newspaperId, String title, long categoryId, String publisherName, String categoryName) {
        super("newspaper_unlike", newspaperId, title, categoryId, publisherName, categoryName);
    }
}
