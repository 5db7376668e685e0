package record;

import events.NamedEvent;

/**
 * A newspaper (leaflet) was added to or removed from the favourites: its id, title, category and
 * publisher go along, ids as decimal text.
 */
public abstract class NewspaperEvent extends NamedEvent {
    protected NewspaperEvent(String name, long newspaperId, String title, long categoryId, String publisherName, String categoryName) {
        super(name);
        builder.put("newspaper_id", String.valueOf(newspaperId));
        builder.put("newspaper_title", title);
        builder.put("category_id", String.valueOf(categoryId));
        builder.put("publisher_name", publisherName);
        builder.put("category_name", categoryName);
    }
}
