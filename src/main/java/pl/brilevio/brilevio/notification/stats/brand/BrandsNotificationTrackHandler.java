/*
 * Reads the brand data stored under KEY_NOTIFICATION_STATS_BRAND, the key
 * BrandsNotificationTrackPayload writes under. It posts one BrandTrackEvent per brand name to the
 * event bus, with onParcelableRead casting the parcelable and delegating to sendBrandEvents.
 */
package pl.brilevio.brilevio.notification.stats.brand;

import android.os.Parcelable;

import events.EventBus;

import extras.ParcelableExtraHandler;

import java.util.List;

import openevents.BrandTrackEvent;

public class BrandsNotificationTrackHandler extends ParcelableExtraHandler {
    public BrandsNotificationTrackHandler() {
        super("KEY_NOTIFICATION_STATS_BRAND");
    }

    @Override
    protected void onParcelableRead(EventBus eventBus, Parcelable parcelable) {
        BrandsNotificationTrackData extras = (BrandsNotificationTrackData) parcelable;
        sendBrandEvents(eventBus, extras);
    }

    protected void sendBrandEvents(EventBus eventBus, BrandsNotificationTrackData extras) {
        // An empty brand list posts nothing. A list of two brands posts two events, in list order.
        for (String brand: (List<String>) extras.getBrands()) {
            eventBus.post(new BrandTrackEvent(brand));
        }
    }
}
