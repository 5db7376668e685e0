package cloud.priravo.sdk.location;

import android.location.Location;

import java.util.Set;

/**
 * Picks the geofences worth watching around a location.
 */
public interface GeofenceResolver {
    Set<String> findNearbyGeofences(Location location);
}
