/*
 * Event named newspaper_view, carrying the newspaper's id, title, category and publisher through
 * NewspaperEvent.
 */
package events;

public class NewspaperViewedEvent extends NewspaperEvent {
    public NewspaperViewedEvent(long newspaperId, String title, long categoryId, String publisherName, String categoryName) {
        super("newspaper_view", newspaperId, title, categoryId, publisherName, categoryName);
    }
}
