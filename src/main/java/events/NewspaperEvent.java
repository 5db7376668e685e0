package events;

/**
 * An event about one newspaper (leaflet): its id, title, category and publisher go along as
 * parameters, ids as decimal text.
 */
public abstract class NewspaperEvent extends NamedEvent {
    NewspaperEvent(String name, long newspaperId, String title, long categoryId, String publisherName, String categoryName) {
        super(name);
        builder.put("newspaper_id", String.valueOf(newspaperId));
        builder.put("newspaper_title", title);
        builder.put("category_id", String.valueOf(categoryId));
        builder.put("publisher_name", publisherName);
        builder.put("category_name", categoryName);
    }
}
