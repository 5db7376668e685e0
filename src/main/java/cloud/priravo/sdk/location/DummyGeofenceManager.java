/*
 * Stands in for a geofence manager when Play Services are missing. Each call either returns a
 * constant, does nothing, or only logs a debug line, so callers run unchanged while no geofence or
 * location events ever happen.
 */
package cloud.priravo.sdk.location;

import static cloud.priravo.sdk.SdkLogger.logger;

import android.location.Location;

import cloud.priravo.sdk.geo.ProxiCloudGeofenceData;

import java.util.Set;

/**
 * Fallback geofence manager used when Play Services are not available; it triggers no events.
 */
public class DummyGeofenceManager implements GeofenceManager {

    public DummyGeofenceManager() {
        logger.logDebug("Play Services not available: dummy geofence manager is used, no events will be triggered");
    }

    @Override
    public void setListener(GeofenceListener listener) {
        // nothing to do here
    }

    @Override
    public void reregister() {
        logger.logDebug("Play Services not available: geofences not available");
    }

    @Override
    public boolean isReady() {
        // Reporting ready lets code that checks isReady, such as HmsGeofenceReceiver, go on to
        // call the no-op methods instead of stopping early.
        return true;
    }

    @Override
    public void startMonitoring() {
        logger.logDebug("Play Services not available: could not start monitoring geofences");
    }

    @Override
    public void updateGeofences(Set<ProxiCloudGeofenceData> geofenceData) {
        logger.logDebug("Play Services not available: geofences could not be updated");
    }

    @Override
    public boolean isMonitoring() {
        // Always false, since startMonitoring never starts anything.
        return false;
    }

    @Override
    public void notifyGeofenceEvent(ProxiCloudGeofenceData geofence, boolean entered, Location location, String intentHash) {
        // nothing to do here
    }

    @Override
    public void onLocationChanged(Location l) {
        logger.logDebug("Play Services not available: location could not be updated");
    }
}
