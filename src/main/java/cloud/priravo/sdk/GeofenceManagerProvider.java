package cloud.priravo.sdk;

import cloud.priravo.sdk.location.GeofenceManager;

/**
 * Gives receivers the geofence manager of the running SDK.
 */
public interface GeofenceManagerProvider {
    GeofenceManager getGeofenceManager();
}
