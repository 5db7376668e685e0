/*
 * Event named newspaper_share, carrying the newspaper's id, title, category and publisher through
 * NewspaperEvent.
 */
package events;

public class NewspaperSharedEvent extends NewspaperEvent {
    public NewspaperSharedEvent(long newspaperId, String title, long categoryId, String publisherName, String categoryName) {
        super("newspaper_share", newspaperId, title, categoryId, publisherName, categoryName);
    }
}
