package openevents;

import analytics.BaseEvent;

/**
 * The app was opened from a brand notification; sent once for each brand the notification named.
 */
public class BrandTrackEvent extends BaseEvent {
    public BrandTrackEvent(String brand) {
        super("notification_open_brand");
        builder.put("brand", brand);
    }
}
