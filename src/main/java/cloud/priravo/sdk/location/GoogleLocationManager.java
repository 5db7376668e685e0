/*
 * Maps the SDK's geofence data onto Play services geofences and registers them as one request,
 * with transitions delivered through GeofenceReceiver's pending intent. The overrides are the
 * platform-specific hooks of BackgroundGeofenceManager. They check that Play services are
 * available, replace or remove the registered fences, and ask the fused provider for periodic
 * location updates sent to the same receiver.
 */
package cloud.priravo.sdk.location;

import android.content.Context;
import android.content.SharedPreferences;

import app.device.PermissionChecker;
import app.platform.GoogleServices;

import cloud.priravo.JsonSerializer;
import cloud.priravo.sdk.geo.ProxiCloudGeofenceData;
import cloud.priravo.sdk.settings.SettingsManager;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;

import java.util.ArrayList;
import java.util.List;

/**
 * Background geofences through Play services' GeofencingClient; events arrive at GeofenceReceiver.
 */
public class GoogleLocationManager extends BackgroundGeofenceManager {
    public GoogleLocationManager(Context context, SettingsManager settingsManager, SharedPreferences preferences, JsonSerializer jsonSerializer, PermissionChecker permissionChecker, LocationMonitor locationMonitor, GeofenceResolver geofenceResolver) {
        super(context, settingsManager, preferences, jsonSerializer, permissionChecker, locationMonitor, geofenceResolver);
    }

    @Override
    protected boolean isServiceAvailable() {
        return GoogleServices.isGoogleServicesAvailable(context);
    }

    private GeofencingClient client() {
        return LocationServices.getGeofencingClient(context);
    }

    @Override
    @SuppressWarnings("MissingPermission")
    protected void register(List<ProxiCloudGeofenceData> geofences) {
        List<Geofence> fences = new ArrayList<>(geofences.size());
        for (ProxiCloudGeofenceData data : geofences) {
            Geofence.Builder builder = new Geofence.Builder()
                    .setRequestId(data.getGeofenceId())
                    .setCircularRegion(data.getLatitude(), data.getLongitude(), data.getRadius())
                    .setExpirationDuration(Geofence.NEVER_EXPIRE);
            // A positive loitering delay, in seconds, turns entry into dwell. A delay of 30
            // becomes 30000 ms, and the fence then reports DWELL and EXIT but not ENTER. A delay
            // of zero or less falls back to ENTER and EXIT.
            if (data.getLoiteringDelay() > 0) {
                builder.setLoiteringDelay(data.getLoiteringDelay() * 1000)
                        .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_DWELL | Geofence.GEOFENCE_TRANSITION_EXIT);
            } else {
                builder.setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER | Geofence.GEOFENCE_TRANSITION_EXIT);
            }
            fences.add(builder.build());
        }
        // The initial triggers make a fence the device is already inside report at once, as ENTER
        // or DWELL depending on that fence's transition types.
        GeofencingRequest request = new GeofencingRequest.Builder()
                .setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER | GeofencingRequest.INITIAL_TRIGGER_DWELL)
                .addGeofences(fences)
                .build();
        GeofencingClient client = client();
        // Everything registered to the receiver's pending intent is removed first, which makes
        // register a full replacement: fences absent from the new list no longer fire.
        client.removeGeofences(GeofenceReceiver.createGeofencePendingIntent(context));
        client.addGeofences(request, GeofenceReceiver.createGeofencePendingIntent(context));
    }

    @Override
    protected void unregisterAll() {
        // Removes by pending intent, so every fence this manager added goes at once without
        // listing ids.
        client().removeGeofences(GeofenceReceiver.createGeofencePendingIntent(context));
    }

    @Override
    @SuppressWarnings("MissingPermission")
    protected void requestLocationUpdates(long intervalMillis) {
        // Balanced power accuracy at the caller's interval. Results go to GeofenceReceiver through
        // a pending intent, not to a callback object.
        LocationRequest request = new LocationRequest.Builder(Priority.PRIORITY_BALANCED_POWER_ACCURACY, intervalMillis).build();
        LocationServices.getFusedLocationProviderClient(context)
                .requestLocationUpdates(request, GeofenceReceiver.createLocationUpdatePendingIntent(context));
    }
}
