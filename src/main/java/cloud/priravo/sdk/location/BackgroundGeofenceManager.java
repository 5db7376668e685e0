/*
 * Keeps the platform's geofence registrations matched to the geofences near the device and turns
 * raw transitions into paired entry and exit events. Subclasses provide the platform calls; this
 * class decides what to register and when. Two string sets are stored as JSON in
 * SharedPreferences, so they outlive the process. One holds the ids registered last, which lets an
 * unchanged nearby set skip re-registration. The other holds open visits as "id|visitId", so an
 * exit gets the visit id of its entry. startMonitoring requests the location updates that later
 * arrive through onLocationChanged.
 */
package cloud.priravo.sdk.location;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;

import app.device.PermissionChecker;

import cloud.priravo.JsonSerializer;
import cloud.priravo.sdk.SdkLogger;
import cloud.priravo.sdk.geo.ProxiCloudGeofenceData;
import cloud.priravo.sdk.geo.ProxiCloudGoogleGeofenceData;
import cloud.priravo.sdk.settings.SettingsManager;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/**
 * Shared part of the managers that let the location service watch geofences in the background:
 * the nearest geofences (GeofenceResolver) are registered, and re-chosen when the device moves.
 * Entries get a visit id that the matching exit reuses.
 */
public abstract class BackgroundGeofenceManager implements GeofenceManager {
    private static final String KEY_REGISTERED = "BACKGROUND_REGISTERED_GEOFENCES";
    private static final String KEY_VISITS = "BACKGROUND_GEOFENCE_VISITS";

    protected final Context context;
    protected final SettingsManager settingsManager;
    protected final PermissionChecker permissionChecker;
    private final SharedPreferences preferences;
    private final JsonSerializer jsonSerializer;
    private final LocationMonitor locationMonitor;
    private final GeofenceResolver geofenceResolver;
    /**
     * volatile so a listener set on one thread is seen by events handled on another.
     */
    private volatile GeofenceListener listener;
    /**
     * Becomes true only after a non-empty registration succeeds, and false after an empty one.
     */
    private volatile boolean monitoring;

    protected BackgroundGeofenceManager(Context context, SettingsManager settingsManager, SharedPreferences preferences, JsonSerializer jsonSerializer, PermissionChecker permissionChecker, LocationMonitor locationMonitor, GeofenceResolver geofenceResolver) {
        this.context = context;
        this.settingsManager = settingsManager;
        this.preferences = preferences;
        this.jsonSerializer = jsonSerializer;
        this.permissionChecker = permissionChecker;
        this.locationMonitor = locationMonitor;
        this.geofenceResolver = geofenceResolver;
    }

    /** Replaces every registered geofence with the given ones. */
    protected abstract void register(List<ProxiCloudGeofenceData> geofences) throws Exception;

    protected abstract void unregisterAll() throws Exception;

    /** Asks for location updates delivered to the manager's receiver. */
    protected abstract void requestLocationUpdates(long intervalMillis) throws Exception;

    /** Whether the location service of this manager exists on the device. */
    protected abstract boolean isServiceAvailable();

    @Override
    public void setListener(GeofenceListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isReady() {
        // Both conditions are checked again on every call, so a service or permission lost later
        // makes the public methods stop acting.
        return isServiceAvailable() && permissionChecker.hasBackgroundLocationPermission();
    }

    @Override
    public boolean isMonitoring() {
        return monitoring;
    }

    @Override
    public void startMonitoring() {
        if (!isReady()) {
            SdkLogger.logger.logDebug("Background geofences not available (service or permission missing)");
            return;
        }
        // force=true registers even when the nearby ids match the saved set, because the platform
        // may have dropped its registrations. reregister() uses the same path.
        registerNearby(locationMonitor.getCurrentLocation(), true);
        try {
            // Location updates are requested even if registration failed, and the catch keeps that
            // failure from reaching the caller.
            requestLocationUpdates(settingsManager.getLocationUpdateIntervalMillis());
        } catch (Exception e) {
            SdkLogger.logger.e("Could not request location updates", e);
        }
    }

    @Override
    public void reregister() {
        registerNearby(locationMonitor.getCurrentLocation(), true);
    }

    @Override
    public void updateGeofences(Set<ProxiCloudGeofenceData> geofenceData) {
        if (!isReady()) {
            return;
        }
        // Registers exactly the given set without nearby selection; an empty set unregisters
        // everything.
        registerGeofences(new ArrayList<>(geofenceData));
    }

    @Override
    public void onLocationChanged(Location location) {
        if (isReady()) {
            // force=false: when the resolver returns the same ids as last time, moving leaves the
            // registrations untouched.
            registerNearby(location, false);
        }
    }

    @Override
    public void notifyGeofenceEvent(ProxiCloudGeofenceData geofence, boolean entered, Location location, String intentHash) {
        Set<String> visits = loadSet(KEY_VISITS);
        String visitId = null;
        for (String visit : visits) {
            // The "|" in the match matters: a 14-character id is a prefix of a 16-character id
            // that adds a loitering delay, and without the separator its visit would match the
            // longer id.
            if (visit.startsWith(geofence.getGeofenceId() + "|")) {
                visitId = visit.substring(geofence.getGeofenceId().length() + 1);
                break;
            }
        }
        if (entered) {
            if (visitId != null) {
                // A second entry for an open visit, such as an ENTER followed by a DWELL, is
                // dropped, so the listener gets one entry per visit.
                return; // already inside
            }
            visitId = UUID.randomUUID().toString();
            visits.add(geofence.getGeofenceId() + "|" + visitId);
        } else {
            if (visitId == null) {
                // An exit with no stored entry is dropped, so the listener never gets an unpaired
                // exit.
                return; // never reported an entry
            }
            visits.remove(geofence.getGeofenceId() + "|" + visitId);
        }
        // The visit set is stored before the listener runs.
        saveSet(KEY_VISITS, visits);
        GeofenceListener current = listener;
        if (current != null) {
            current.onGeofenceEvent(geofence, entered, location, visitId);
        }
    }

    private void registerNearby(Location location, boolean force) {
        Set<String> nearby = geofenceResolver.findNearbyGeofences(location);
        // Set equality compares elements only, so the resolver's set type need not match the
        // HashSet that loadSet returns.
        if (!force && nearby.equals(loadSet(KEY_REGISTERED))) {
            return;
        }
        List<ProxiCloudGeofenceData> geofences = new ArrayList<>();
        for (String id : nearby) {
            try {
                // An id that cannot be parsed is logged and skipped; the others are still
                // registered.
                geofences.add(new ProxiCloudGoogleGeofenceData(id));
            } catch (IllegalArgumentException e) {
                SdkLogger.logger.logWarning("Invalid geofence " + id, e);
            }
        }
        registerGeofences(geofences);
    }

    private void registerGeofences(List<ProxiCloudGeofenceData> geofences) {
        try {
            if (geofences.isEmpty()) {
                // An empty list clears every registration instead of calling register with
                // nothing.
                unregisterAll();
            } else {
                register(geofences);
            }
            Set<String> ids = new HashSet<>();
            for (ProxiCloudGeofenceData data : geofences) {
                ids.add(data.getGeofenceId());
            }
            // Reached only when the platform call returned, so on failure both the saved ids and
            // monitoring keep their last successful values, and the next location change compares
            // against those and tries again.
            saveSet(KEY_REGISTERED, ids);
            monitoring = !geofences.isEmpty();
            SdkLogger.logger.logDebug("Registered " + geofences.size() + " geofences");
        } catch (SecurityException e) {
            SdkLogger.logger.logWarning("No location permission for geofences", e);
        } catch (Exception e) {
            SdkLogger.logger.e("Could not register geofences", e);
        }
    }

    @SuppressWarnings("unchecked")
    private Set<String> loadSet(String key) {
        // Any result that is not a Set, including null for a missing key, is replaced by a new
        // empty set. Callers can therefore add to the result without checking it.
        Object set = jsonSerializer.fromJsonType(preferences.getString(key, null), new TypeToken<HashSet<String>>() {
        }.getType());
        return set instanceof Set ? (Set<String>) set : new HashSet<String>();
    }

    private void saveSet(String key, Set<String> set) {
        // apply() updates the in-memory preferences at once and writes to disk later, so the next
        // loadSet already sees the new set.
        preferences.edit().putString(key, jsonSerializer.toJson(set)).apply();
    }
}
