/*
 * Detects geofence entries in the foreground by polling fused location every 15 seconds and
 * measuring distances itself. Each location result goes to the GeofenceResolver on a single-thread
 * executor. The returned IDs are filtered through createGeofence, and the IDs that remain are
 * checked against the current position on the main thread. Entered geofences are kept as a map
 * from geofence ID to visit UUID, loaded from and saved as JSON under the FOREGROUND_ENTERED_SET
 * preference, so an entry is reported to listeners once per visit even across restarts. No
 * transitions are seen until startMonitoring succeeds; reregister and updateGeofences call it only
 * while monitoring is off.
 */
package cloud.priravo.sdk.geo;

import app.device.PermissionChecker;

import app.platform.GoogleServices;

import cloud.priravo.JsonSerializer;
import cloud.priravo.sdk.SdkLogger;
import cloud.priravo.sdk.location.GeofenceListener;
import cloud.priravo.sdk.location.GeofenceManager;
import cloud.priravo.sdk.location.GeofenceResolver;
import cloud.priravo.sdk.settings.SettingsManager;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import androidx.collection.ArraySet;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class GoogleGeofenceManager implements GeofenceManager {
	private final GeofenceResolver geofenceResolver;
	private final SharedPreferences preferences;
	private final JsonSerializer jsonSerializer;
	final SettingsManager settingsManager;
	private final PermissionChecker permissionState;
	private final Context context;
	/**
	 * Every added listener receives each event; ArraySet ignores a listener that is already
	 * present, and none is ever removed.
	 */
	private final ArraySet<GeofenceListener> listeners = new ArraySet<>();

	/**
	 * Maps geofence ID to the visit UUID of the current stay; an ID is present only while the
	 * device is taken to be inside that geofence.
	 */
	private HashMap enteredGeofences;
	private final FusedLocationProviderClient locationClient;
	/**
	 * Runs the location callback, including the resolver lookup, off the main thread; a single
	 * thread keeps results in arrival order.
	 */
	private final Executor executor = Executors.newSingleThreadExecutor();
	/**
	 * Posts transition checks to the main thread, so the callback's updates to enteredGeofences
	 * happen there.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Set once location updates were requested; they are never removed.
	 */
	private volatile boolean monitoring;

	public GoogleGeofenceManager(Context context,
                                 SettingsManager settingsManager,
                                 SharedPreferences preferences,
                                 JsonSerializer jsonSerializer,
                                 PermissionChecker permissionState,
                                 GeofenceResolver geofenceResolver) {
		this.geofenceResolver = geofenceResolver;
		this.preferences = preferences;
		this.jsonSerializer = jsonSerializer;
		this.permissionState = permissionState;
		this.settingsManager = settingsManager;
		this.context = context;
		this.enteredGeofences = loadEnteredGeofences();
		// Without Google Play services the client stays null; startMonitoring checks availability
		// again before using it, and isReady then returns false.
		if (GoogleServices.isGoogleServicesAvailable(context)) {
			locationClient = LocationServices.getFusedLocationProviderClient(context);
		} else {
			locationClient = null;
		}
	}

	@Override
	public void setListener(GeofenceListener listener) {
		this.listeners.add(listener);
	}

	@Override
	public void onLocationChanged(Location location) {
	}

	public void onGeofencesRemoved(Set<String> geofenceIds) {

	}

	public void onStart() {

	}

	public boolean isBackgroundEnabled() {
		return false;
	}

	@Override
	public boolean isMonitoring() {
		return monitoring;
	}

	@Override
	public void startMonitoring() {
		// Starts only when Google services are present, location can be used and background
		// location is not granted. Otherwise it returns without change and monitoring stays false,
		// so reregister can try again.
		if (GoogleServices.isGoogleServicesAvailable(context) && !permissionState.hasBackgroundLocationPermission() && permissionState.canUseLocation()) {
            try {
                LocationRequest mLocationRequest = LocationRequest.create();
                // 15000 ms means one update about every 15 seconds, at balanced power accuracy.
                mLocationRequest.setInterval(15000);
                mLocationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
                // Passing the executor makes onLocationResult run on that single thread, not the
                // main thread.
                locationClient.requestLocationUpdates(mLocationRequest, executor, new LocationCallback() {
                    @Override
                    public void onLocationResult(LocationResult locationResult) {
                        final Location location = locationResult.getLastLocation();
                        Set<String> geofenceIds = geofenceResolver.findNearbyGeofences(location);
                        // Only the keys are used later: building the Geofence objects drops IDs
                        // whose data cannot be built, so those never reach the distance check.
                        final HashMap geofences = buildGeofences(geofenceIds);
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                checkGeofenceTransitions(location, geofences.keySet());
                            }
                        });

                    }
                });
                // Set only after requestLocationUpdates returned without throwing; on failure the
                // error is logged and a later call may retry.
                monitoring = true;
            } catch (Exception e) {
                SdkLogger.logger.e("Could not start foreground Geofences", e);
            }
		}
	}

	/**
	 * Returns null instead of throwing when the ID's data or the builder rejects it with
	 * IllegalArgumentException.
	 */
	private Geofence createGeofence(String id) {
		try {
			ProxiCloudGeofenceData geofenceData = new ProxiCloudGoogleGeofenceData(id);
			Geofence.Builder builder = new Geofence.Builder()
					.setRequestId(id)
					.setCircularRegion(geofenceData.getLatitude(), geofenceData.getLongitude(), geofenceData.getRadius())
					.setLoiteringDelay(settingsManager.getGeofenceNotificationResponsiveness())
					.setExpirationDuration(Geofence.NEVER_EXPIRE);
			// A positive per-geofence delay is in seconds and replaces the settings delay: 30
			// becomes 30000 ms with exit and dwell transitions. With 0 the settings delay stays
			// and enter and exit are used.
			if (geofenceData.getLoiteringDelay() > 0) {
				builder.setLoiteringDelay(geofenceData.getLoiteringDelay() * 1000);
				builder.setTransitionTypes(Geofence.GEOFENCE_TRANSITION_EXIT |
						Geofence.GEOFENCE_TRANSITION_DWELL);
			} else {
				builder.setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER |
						Geofence.GEOFENCE_TRANSITION_EXIT);
			}
			return builder.build();
		} catch (IllegalArgumentException e) {
			SdkLogger.logger.i("Invalid geofence: " + id, e);
			return null;
		}
	}

	private HashMap<String, Geofence> buildGeofences(Set<String> geofenceIds) {
		HashMap<String, Geofence> map = new HashMap();
		for (String s : geofenceIds) {
			Geofence geofence = createGeofence(s);
			if (geofence != null) {
				map.put(s, geofence);
			}
		}
		return map;
	}

	private HashMap loadEnteredGeofences() {
		String json = preferences.getString("FOREGROUND_ENTERED_SET", null);
		if (json != null && !json.isEmpty()) {
			HashMap<String, String> geofences = (HashMap<String, String>) jsonSerializer.fromJsonType(json, new TypeToken<HashMap<String, String>>() {
			}.getType());
			if (geofences == null) {
				return new HashMap<String, String>();
			}
			return geofences;
		}
		return new HashMap<String, String>();
	}

	private void checkGeofenceTransitions(Location location, Set<String> geofenceIds) {
		// Visits for geofences no longer near the device are forgotten first; this change reaches
		// preferences only when a later save in this pass runs.
		removeStaleGeofences(geofenceIds);
		for (String id : geofenceIds) {
			ProxiCloudGeofenceData geofenceData = new ProxiCloudGoogleGeofenceData(id);
			float[] results = new float[1];
			Location.distanceBetween(geofenceData.getLatitude(), geofenceData.getLongitude(), location.getLatitude(), location.getLongitude(), results);
			// Example: 80 m from a 100 m geofence with no loitering delay counts as inside and
			// reports an entry. At 150 m the visit ends, its ID is removed and saved, so a later
			// return gets a new visit ID. Inside with a positive delay, nothing is reported.
			if (results[0] <= geofenceData.getRadius()) {
				if (geofenceData.getLoiteringDelay() == 0) {
					onGeofenceEntered(geofenceData, location);
				}
			} else if (enteredGeofences.remove(id) != null) {
				saveEnteredGeofences(enteredGeofences);
			}
		}
	}

	private void onGeofenceEntered(ProxiCloudGeofenceData geofenceData, Location location) {
		// A stored visit ID means this stay was already reported, so repeated fixes inside the
		// same geofence send no second event.
		if (enteredGeofences.get(geofenceData.getGeofenceId()) == null) {
			String visitId = UUID.randomUUID().toString();
			enteredGeofences.put(geofenceData.getGeofenceId(), visitId);
			// Saved before listeners run, so the visit is stored even if a listener throws.
			saveEnteredGeofences(enteredGeofences);
			notifyGeofenceEvent(geofenceData, true, location, visitId);
		}
	}

	private void saveEnteredGeofences(HashMap entererGeofences) {
		// apply() writes to disk asynchronously; later checks read the in-memory map.
		preferences.edit().putString("FOREGROUND_ENTERED_SET", jsonSerializer.toJson(entererGeofences)).apply();
	}

	private void removeStaleGeofences(Set<String> validGeofences) {
		Iterator iterator = enteredGeofences.entrySet().iterator();
		// The labelled continue skips removal as soon as the key matches a valid ID. Entries with
		// no match are removed through the iterator, which avoids a
		// ConcurrentModificationException.
		next: while (iterator.hasNext()) {
			Map.Entry entry = (Map.Entry) iterator.next();
			for (String validIds : validGeofences) {
				if(((String) entry.getKey()).equals(validIds)) {
					continue next;
				}
			}
			iterator.remove();
		}
	}

	/**
	 * Ready when the location client exists; the permission conditions are checked in
	 * startMonitoring.
	 */
	@Override
	public boolean isReady() {
		return locationClient != null;
	}

	@Override
	public void reregister() {
		if (!monitoring) {
			startMonitoring();
		}
	}

	/**
	 * The nearby geofences come from the GeofenceResolver on each location, so a new set only
	 * needs monitoring to be running.
	 */
	@Override
	public void updateGeofences(Set<ProxiCloudGeofenceData> geofenceData) {
		if (!monitoring) {
			startMonitoring();
		}
	}

	@Override
	public void notifyGeofenceEvent(ProxiCloudGeofenceData geofenceData, boolean entered, Location location, String visitId) {
		// Listeners are called in ArraySet order on the caller's thread; from
		// checkGeofenceTransitions that is the main thread.
		for (GeofenceListener listener : listeners) {
			listener.onGeofenceEvent(geofenceData, entered, location, visitId);
		}
	}


}
