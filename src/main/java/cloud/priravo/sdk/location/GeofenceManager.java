package cloud.priravo.sdk.location;

import android.location.Location;

import cloud.priravo.sdk.geo.ProxiCloudGeofenceData;

import java.util.Set;

/**
 * Watches the geofences near the device and reports entries and exits to its listener.
 */
public interface GeofenceManager extends LocationRecorder {
    void setListener(GeofenceListener listener);

    /** Registers the current geofences again, e.g. after the location service dropped them. */
    void reregister();

    /** true when the manager can watch geofences (services and permissions present). */
    boolean isReady();

    void startMonitoring();

    void updateGeofences(Set<ProxiCloudGeofenceData> geofenceData);

    boolean isMonitoring();

    void notifyGeofenceEvent(ProxiCloudGeofenceData geofence, boolean entered, Location location, String intentHash);
}
