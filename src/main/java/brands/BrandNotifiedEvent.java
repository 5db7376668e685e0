package brands;

import events.BrandEvent;

/** Notifications about a brand's new offers were switched on. */
public class BrandNotifiedEvent extends BrandEvent {
    public BrandNotifiedEvent(long brandId, String brandName) {
        super("brand_notifications_on", brandId, brandName);
    }
}
