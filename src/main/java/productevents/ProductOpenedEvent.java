package productevents;

import events.NamedEvent;

/**
 * A product (shake prize) was opened from a list; its id goes along as decimal text.
 */
public class ProductOpenedEvent extends NamedEvent {
    public ProductOpenedEvent(long productId) {
        super("product_open");
        builder.put("product_id", String.valueOf(productId));
    }
}
