package app.events;

import app.catalog.Category2;
import events.NamedEvent;

/**
 * An offer's detail screen was shown: its id (as decimal text), name, title and, when known, its
 * category go along.
 */
public class OfferViewEvent extends NamedEvent {
    public OfferViewEvent(long offerId, String name, String title, Category2 category) {
        super("offer_view");
        builder.put("offer_id", String.valueOf(offerId));
        builder.put("offer_name", name);
        builder.put("offer_title", title);
        if (category != null) {
            builder.put("category_id", String.valueOf(category.getId()));
            builder.put("category_name", category.getName());
        }
    }
}
