/*
 * Stores the backend's geofence strings in a database table, records the time of the last
 * replacement in shared preferences, and ranks the stored fences by distance from a location.
 * updateGeofences writes the set. findNearbyGeofences reads it back through getGeofences, parses
 * each string into center and radius, and keeps the closest ones up to MAX_GEOFENCES. Nothing is
 * cached in memory, so each call reads the database again.
 */
package cloud.priravo.sdk.location;

import android.content.SharedPreferences;
import android.location.Location;

import app.storage2.GeofenceDao;

import cloud.priravo.analytics.database.GeofenceDatabase;
import cloud.priravo.analytics.model.GeofenceModel;
import cloud.priravo.sdk.SdkLogger;
import cloud.priravo.sdk.geo.ProxiCloudGoogleGeofenceData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

/**
 * The geofences the backend sent, kept in the geofence database. Because the location services
 * watch at most 100 geofences, only the nearest ones are handed out for a location.
 */
public class GeofenceRepository implements GeofenceResolver {
    /**
     * Upper bound on the size of the set findNearbyGeofences returns.
     */
    static final int MAX_GEOFENCES = 99;
    private static final String KEY_UPDATED = "GEOFENCES_UPDATED_AT";

    private final SharedPreferences preferences;
    private final GeofenceDatabase database;

    public GeofenceRepository(SharedPreferences preferences, GeofenceDatabase database) {
        this.preferences = preferences;
        this.database = database;
    }

    private GeofenceDao dao() {
        return database.geofenceDao();
    }

    /**
     * Replaces the stored geofences with the given fence ids.
     */
    public void updateGeofences(Collection<String> fences) {
        List<GeofenceModel> models = new ArrayList<>(fences.size());
        for (String fence : fences) {
            models.add(new GeofenceModel(fence));
        }
        // Delete comes before insert, so fences the backend dropped disappear. An empty collection
        // leaves the table empty and still moves the timestamp.
        dao().deleteAll();
        dao().insert(models);
        preferences.edit().putLong(KEY_UPDATED, System.currentTimeMillis()).apply();
    }

    public List<String> getGeofences() {
        List<String> fences = new ArrayList<>();
        for (GeofenceModel model : dao().getAll()) {
            fences.add(model.fence);
        }
        return fences;
    }

    public long getLastUpdate() {
        return preferences.getLong(KEY_UPDATED, 0L);
    }

    /**
     * The MAX_GEOFENCES fences whose border is nearest to the location; all of them when the
     * location is unknown and there are few enough.
     */
    @Override
    public Set<String> findNearbyGeofences(Location location) {
        List<String> fences = getGeofences();
        if (location == null) {
            // With no location there is no ranking. A list of up to 99 fences is returned whole,
            // and a longer one gives an empty set.
            return fences.size() <= MAX_GEOFENCES ? new HashSet<>(fences) : new HashSet<String>();
        }
        TreeMap<Float, List<String>> byDistance = new TreeMap<>();
        for (String fence : fences) {
            try {
                ProxiCloudGoogleGeofenceData data = new ProxiCloudGoogleGeofenceData(fence);
                float[] results = new float[1];
                Location.distanceBetween(location.getLatitude(), location.getLongitude(), data.getLatitude(), data.getLongitude(), results);
                // Distance to the circle's edge, clamped to 0 inside it. A point 250 m from a
                // center with radius 100 gives 150, and a point 80 m away gives 0, so every fence
                // containing the location ties at 0.
                float toBorder = Math.max(0, results[0] - data.getRadius());
                // The TreeMap iterates keys in ascending order. Fences at exactly the same
                // distance share one list, so none of them is overwritten.
                List<String> bucket = byDistance.get(toBorder);
                if (bucket == null) {
                    bucket = new ArrayList<>(1);
                    byDistance.put(toBorder, bucket);
                }
                bucket.add(fence);
            } catch (IllegalArgumentException e) {
                // A fence string that fails to parse is logged and left out of the ranking.
                SdkLogger.logger.logWarning("Invalid geofence " + fence, e);
            }
        }
        Set<String> nearest = new HashSet<>();
        for (List<String> bucket : byDistance.values()) {
            for (String fence : bucket) {
                // The check comes before the add, so the set stops at MAX_GEOFENCES. Fences tied
                // at the cut-off distance are taken in stored order.
                if (nearest.size() >= MAX_GEOFENCES) {
                    return nearest;
                }
                nearest.add(fence);
            }
        }
        return nearest;
    }
}
