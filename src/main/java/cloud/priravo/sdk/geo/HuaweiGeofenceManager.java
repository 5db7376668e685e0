/*
 * Foreground geofence detection on Huawei Mobile Services, built like the Google manager: fused
 * location is requested every 15 seconds, the GeofenceResolver supplies nearby geofence IDs, and
 * distances decide entries and exits. Location results arrive on the main looper. The resolver
 * lookup moves to a single-thread executor, and the transition check is posted back to the main
 * thread. Visits are tracked as a map from geofence ID to visit UUID, stored as JSON under
 * FOREGROUND_ENTERED_SET, so each visit is reported to listeners once. Nothing happens until
 * startMonitoring has requested updates.
 */
package cloud.priravo.sdk.geo;

import app.device.PermissionChecker;

import app.platform.HuaweiServices;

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

import com.google.gson.reflect.TypeToken;
import com.huawei.hms.location.FusedLocationProviderClient;
import com.huawei.hms.location.LocationCallback;
import com.huawei.hms.location.LocationRequest;
import com.huawei.hms.location.LocationResult;
import com.huawei.hms.location.LocationServices;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class HuaweiGeofenceManager implements GeofenceManager {
	private final GeofenceResolver geofenceResolver;
	private final SharedPreferences preferences;
	private final JsonSerializer jsonSerializer;
	private final PermissionChecker permissionState;
	private final Context context;
	private final SettingsManager settingsManager;
	private final ArraySet<GeofenceListener> listeners = new ArraySet<>();
	/**
	 * Geofence ID to visit UUID for geofences the device is inside; it uses the same preference
	 * key as the Google manager, so both work on one stored map.
	 */
	private final HashMap enteredGeofences;
	private final FusedLocationProviderClient locationClient;
	private final Executor executor = Executors.newSingleThreadExecutor();
	private final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Set once location updates were requested; they are never removed.
	 */
	private volatile boolean monitoring;


	public HuaweiGeofenceManager(Context context,
								 SettingsManager settingsManager,
								 SharedPreferences preferences,
								 JsonSerializer jsonSerializer,
								 PermissionChecker permissionState,
								 GeofenceResolver geofenceResolver) {
		this.geofenceResolver = geofenceResolver;
		this.preferences = preferences;
		this.jsonSerializer = jsonSerializer;
		this.permissionState = permissionState;
		this.context = context;
		this.settingsManager = settingsManager;
		this.enteredGeofences = loadEnteredGeofences();
		// Created unconditionally; startMonitoring and isReady check whether Huawei services are
		// available.
		locationClient = LocationServices.getFusedLocationProviderClient(context);
	}

	private HashMap loadEnteredGeofences() {
		String json = preferences.getString("FOREGROUND_ENTERED_SET", null);
		// Missing JSON, empty JSON, or JSON that deserializes to null all yield an empty map, so
		// the field is never null.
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
		// Requests updates only when Huawei services are present, location can be used and
		// background permission is not granted; otherwise monitoring stays false, and reregister
		// or updateGeofences can try again.
		if (HuaweiServices.isHuaweiServicesAvailable(context) && !permissionState.hasBackgroundLocationPermission() && permissionState.canUseLocation()) {
			try {
				LocationRequest mLocationRequest = LocationRequest.create();
				mLocationRequest.setInterval(15000);
				mLocationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
				// The last argument, the main looper, decides which thread receives the callback.
				locationClient.requestLocationUpdates(mLocationRequest, new LocationCallback() {
					@Override
					public void onLocationResult(final LocationResult locationResult) {
						final Location location = locationResult.getLastLocation();
						// A result without a last location is ignored, so the later distance
						// calculation always has coordinates.
						if (location == null) {
							return;
						}
						// The repository lookup runs on the executor; the visit bookkeeping on the
						// main thread, as in the Google manager.
						executor.execute(new Runnable() {
							@Override
							public void run() {
								final Set<String> geofenceIds = geofenceResolver.findNearbyGeofences(location);
								handler.post(new Runnable() {
									@Override
									public void run() {
										checkGeofenceTransitions(location, geofenceIds);
									}
								});
							}
						});
					}
				}, Looper.getMainLooper());
				monitoring = true;
			} catch (Exception e) {
				SdkLogger.logger.e("Could not start foreground Geofences", e);
			}
		}
	}

	/**
	 * Ready when the location client exists; the permission conditions are checked in
	 * startMonitoring.
	 */
	@Override
	public boolean isReady() {
		return HuaweiServices.isHuaweiServicesAvailable(context);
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

	/**
	 * Same rules as the Google manager: stale visits are dropped first, and only geofences without
	 * a loitering delay report an entry, once per visit.
	 */
	private void checkGeofenceTransitions(Location location, Set<String> geofenceIds) {
		// Drops visits for IDs missing from the current nearby set; as in the Google manager, this
		// is saved only if a later branch writes the map.
		Iterator iterator = enteredGeofences.entrySet().iterator();
		while (iterator.hasNext()) {
			if (!geofenceIds.contains((String) ((Map.Entry) iterator.next()).getKey())) {
				iterator.remove();
			}
		}
		for (String id : geofenceIds) {
			ProxiCloudGeofenceData geofenceData;
			try {
				// An ID whose data cannot be built is logged and skipped, and the rest of the pass
				// goes on.
				geofenceData = new ProxiCloudGoogleGeofenceData(id);
			} catch (IllegalArgumentException e) {
				SdkLogger.logger.i("Invalid geofence: " + id, e);
				continue;
			}
			float[] results = new float[1];
			Location.distanceBetween(geofenceData.getLatitude(), geofenceData.getLongitude(), location.getLatitude(), location.getLongitude(), results);
			// An entry needs all three: inside the radius, no loitering delay and no stored visit.
			// For example, a fix 50 m from a 100 m geofence with delay 0 and no visit creates a
			// UUID, saves it and notifies; the same fix again finds the visit and does nothing.
			if (results[0] <= geofenceData.getRadius() && geofenceData.getLoiteringDelay() == 0
					&& enteredGeofences.get(geofenceData.getGeofenceId()) == null) {
				String visitId = UUID.randomUUID().toString();
				enteredGeofences.put(geofenceData.getGeofenceId(), visitId);
				preferences.edit().putString("FOREGROUND_ENTERED_SET", jsonSerializer.toJson(enteredGeofences)).apply();
				notifyGeofenceEvent(geofenceData, true, location, visitId);
			} else if (results[0] > geofenceData.getRadius() && enteredGeofences.remove(geofenceData.getGeofenceId()) != null) {
				preferences.edit().putString("FOREGROUND_ENTERED_SET", jsonSerializer.toJson(enteredGeofences)).apply();
			}
		}
	}

	@Override
	public void notifyGeofenceEvent(ProxiCloudGeofenceData geofenceData, boolean entered, Location location, String visitId) {
		// Each registered listener is called in turn on the calling thread.
		for (GeofenceListener listener : listeners) {
			listener.onGeofenceEvent(geofenceData, entered, location, visitId);
		}
	}
}
