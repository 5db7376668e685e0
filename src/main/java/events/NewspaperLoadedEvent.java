/*
 * Event named newspaper_loaded with the newspaper and category ids as decimal text, so 42 becomes
 * "42".
 */
package events;

public class NewspaperLoadedEvent extends NamedEvent {
    public NewspaperLoadedEvent(long newspaperId, long categoryId) {
        super("newspaper_loaded");
        builder.put("newspaper_id", String.valueOf(newspaperId));
        builder.put("category_id", String.valueOf(categoryId));
    }
}
