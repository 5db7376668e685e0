package brands;

import events.BrandEvent;

/** Notifications about a brand's new offers were switched off. */
public class BrandUnnotifiedEvent extends BrandEvent {
    public BrandUnnotifiedEvent(long brandId, String brandName) {
        super("brand_notifications_off", brandId, brandName);
    }
}
