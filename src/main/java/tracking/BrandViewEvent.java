package tracking;

import events.NamedEvent;

/**
 * A brand's page was shown; its id (as decimal text) and name go along.
 */
public class BrandViewEvent extends NamedEvent {
    public BrandViewEvent(long brandId, String brandName) {
        super("brand_view");
        builder.put("brand_id", String.valueOf(brandId));
        builder.put("brand_name", brandName);
    }
}
