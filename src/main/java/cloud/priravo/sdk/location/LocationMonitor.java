/*
 * Polls the system LocationManager for the last fix of every enabled provider, keeps the newest
 * one, and wraps it as a GeoHashLocation unless it is too old. getGeohash reuses that same lookup.
 */
package cloud.priravo.sdk.location;

import android.location.Location;
import android.location.LocationManager;

import cloud.priravo.sdk.SdkLogger;
import cloud.priravo.sdk.settings.SettingsManager;

/**
 * Gives the newest last-known location of the system location providers, as a GeoHashLocation.
 * Locations older than the settings' location update interval count as unknown.
 */
public class LocationMonitor implements LocationProvider, GeohashProvider {
    private final LocationManager locationManager;
    private final SettingsManager settingsManager;

    public LocationMonitor(LocationManager locationManager, SettingsManager settingsManager) {
        this.locationManager = locationManager;
        this.settingsManager = settingsManager;
    }

    @Override
    public Location getCurrentLocation() {
        // Without a system LocationManager the answer is simply an unknown location.
        if (locationManager == null) {
            return null;
        }
        Location best = null;
        try {
            // Without location permission, getLastKnownLocation throws SecurityException, and the
            // whole lookup then yields null.
            for (String provider : locationManager.getProviders(true)) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        } catch (SecurityException e) {
            SdkLogger.logger.logWarning("No location permission", e);
            return null;
        }
        // A fix counts as current for twice the location update interval. With an interval of
        // 60000 ms, a fix 120001 ms old is discarded.
        if (best == null || System.currentTimeMillis() - best.getTime() > 2 * settingsManager.getLocationUpdateIntervalMillis()) {
            return null;
        }
        return new GeoHashLocation(best);
    }

    @Override
    public String getGeohash() {
        Location location = getCurrentLocation();
        // The cast holds because getCurrentLocation returns either null or a GeoHashLocation.
        return location == null ? null : ((GeoHashLocation) location).getGeohash();
    }
}
