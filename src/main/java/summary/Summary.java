package summary;

import events.NamedEvent;

/**
 * A qpon was added to or removed from the favourites: its id, use type, title and brand go along,
 * ids as decimal text.
 */
public abstract class Summary extends NamedEvent {
    protected Summary(String name, long qponId, int type, String title, String brandName) {
        super(name);
        builder.put("qpon_id", String.valueOf(qponId));
        builder.put("qpon_type", String.valueOf(type));
        builder.put("qpon_title", title);
        builder.put("brand_name", brandName);
    }
}
