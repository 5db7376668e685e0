package cloud.priravo.sdk.location;

import android.location.Location;

import cloud.priravo.sdk.geo.ProxiCloudGeofenceData;

/**
 * Receives geofence entries and exits. visitId pairs an entry with its exit.
 */
public interface GeofenceListener {
    void onGeofenceEvent(ProxiCloudGeofenceData geofenceData, boolean entered, Location location, String visitId);
}
