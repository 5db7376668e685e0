/*
 * Writes brand tracking data into an Intent under the key BrandsNotificationTrackHandler reads.
 * restoreFrom posts the same brand events straight to a bus without an Intent round trip.
 */
package pl.brilevio.brilevio.notification.stats.brand;

import android.content.Intent;

import events.EventBus;

import extras.ExtraWriter;

import openevents.BrandTrackEvent;

public class BrandsNotificationTrackPayload implements ExtraWriter {
    private BrandsNotificationTrackData data;

    public BrandsNotificationTrackPayload(BrandsNotificationTrackData data) {
        this.data = data;
    }

    @Override
    public void writeToIntent(Intent intent) {
        intent.putExtra(
                "KEY_NOTIFICATION_STATS_BRAND",
                data
        );
    }

    @Override
    public void restoreFrom(EventBus bus) {
        // Mirrors BrandsNotificationTrackHandler.sendBrandEvents: it posts one BrandTrackEvent per
        // list element, with each element cast to String.
        for (Object brand: data.getBrands()) {
            bus.post(new BrandTrackEvent((String) brand));
        }
    }
}
