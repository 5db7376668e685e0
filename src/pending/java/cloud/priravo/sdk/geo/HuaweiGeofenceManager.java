package cloud.priravo.sdk.geo;

import permission.PermissionChecker;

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
import com.huawei.hms.location.LocationServices;

import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Huawei counterpart of the Google manager. It uses the same foreground conditions and the same
 * FOREGROUND_ENTERED_SET key, so both managers read the same stored visits.
 */
public class HuaweiGeofenceManager implements GeofenceManager {
	private final GeofenceResolver geofenceResolver;
	private final SharedPreferences preferences;
	private final JsonSerializer jsonSerializer;
	private final PermissionChecker permissionState;
	private final Context context;
	private final SettingsManager settingsManager;
	private final ArraySet<GeofenceListener> listeners = new ArraySet<>();
	private final HashMap enteredGeofences;
	private final FusedLocationProviderClient locationClient;
	private final Executor executor = Executors.newSingleThreadExecutor();
	private final Handler handler = new Handler(Looper.getMainLooper());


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
		// The client is created even when HMS may be unavailable. Availability is checked only in
		// startLocationUpdates.
		locationClient = LocationServices.getFusedLocationProviderClient(context);
	}

	/**
	 * Same loading rules as the Google manager: a missing, empty or null-parsing value gives an
	 * empty map.
	 */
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

	@Override
	public void addListener(GeofenceListener listener) {
		this.listeners.add(listener);
	}

	@Override
	public void onLocationChanged(Location location) {

	}

	@Override
	public void onGeofencesRemoved(Set<String> geofenceIds) {

	}

	@Override
	public void onStart() {

	}

	@Override
	public boolean isBackgroundEnabled() {
		return false;
	}

	@Override
	public boolean isRunning() {
		return false;
	}

	@Override
	public void startLocationUpdates() {
		// Starts only when HMS is available, location can be used and background permission is
		// absent.
		if (HuaweiServices.isAvailable(context) && !permissionState.hasBackgroundLocationPermission() && permissionState.canUseLocation()) {
			try {
				LocationRequest mLocationRequest = LocationRequest.create();
				// 15000 ms means an update every 15 seconds at balanced accuracy.
				mLocationRequest.setInterval(15000);
				mLocationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
				// Callbacks arrive on the main looper.
				locationClient.requestLocationUpdates(mLocationRequest, new LocationCallback() {}, Looper.getMainLooper());
			} catch (Exception e) {
				SdkLogger.logger.e("Could not start foreground Geofences", e);
			}
		}
	}

	@Override
	public void notifyGeofenceEvent(ProxiCloudGeofenceData geofenceData, boolean entered, Location location, String visitId) {
		for (GeofenceListener listener : listeners) {
			listener.onGeofenceEvent(geofenceData, entered, location, visitId);
		}
	}
}
