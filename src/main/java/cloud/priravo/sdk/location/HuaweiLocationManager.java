/*
 * Maps the SDK's geofence data onto HMS geofences and registers them as one list, with conversions
 * delivered through HmsGeofenceReceiver's pending intent. The overrides are the HMS-specific hooks
 * of BackgroundGeofenceManager. They check HMS availability, replace or delete the registered
 * list, and request periodic fused location updates sent to the same receiver.
 */
package cloud.priravo.sdk.location;

import android.content.Context;
import android.content.SharedPreferences;

import app.device.PermissionChecker;
import app.platform.HuaweiServices;

import cloud.priravo.JsonSerializer;
import cloud.priravo.sdk.geo.ProxiCloudGeofenceData;
import cloud.priravo.sdk.settings.SettingsManager;

import com.huawei.hms.location.Geofence;
import com.huawei.hms.location.GeofenceRequest;
import com.huawei.hms.location.GeofenceService;
import com.huawei.hms.location.LocationRequest;
import com.huawei.hms.location.LocationServices;

import java.util.ArrayList;
import java.util.List;

/**
 * Background geofences through HMS' GeofenceService; events arrive at HmsGeofenceReceiver.
 */
public class HuaweiLocationManager extends BackgroundGeofenceManager {
    public HuaweiLocationManager(Context context, SettingsManager settingsManager, SharedPreferences preferences, JsonSerializer jsonSerializer, PermissionChecker permissionChecker, LocationMonitor locationMonitor, GeofenceResolver geofenceResolver) {
        super(context, settingsManager, preferences, jsonSerializer, permissionChecker, locationMonitor, geofenceResolver);
    }

    @Override
    protected boolean isServiceAvailable() {
        return HuaweiServices.isHuaweiServicesAvailable(context);
    }

    @Override
    protected void register(List<ProxiCloudGeofenceData> geofences) {
        List<Geofence> fences = new ArrayList<>(geofences.size());
        for (ProxiCloudGeofenceData data : geofences) {
            Geofence.Builder builder = new Geofence.Builder()
                    .setUniqueId(data.getGeofenceId())
                    .setRoundArea(data.getLatitude(), data.getLongitude(), data.getRadius())
                    .setValidContinueTime(Geofence.GEOFENCE_NEVER_EXPIRE);
            // A positive loitering delay, in seconds, is converted to milliseconds, so 30 becomes
            // 30000. The fence then reports DWELL and EXIT instead of ENTER, and a delay of zero
            // or less keeps ENTER and EXIT.
            if (data.getLoiteringDelay() > 0) {
                builder.setDwellDelayTime(data.getLoiteringDelay() * 1000)
                        .setConversions(Geofence.DWELL_GEOFENCE_CONVERSION | Geofence.EXIT_GEOFENCE_CONVERSION);
            } else {
                builder.setConversions(Geofence.ENTER_GEOFENCE_CONVERSION | Geofence.EXIT_GEOFENCE_CONVERSION);
            }
            fences.add(builder.build());
        }
        // The init conversions make fences the device is already inside report immediately, as
        // ENTER or DWELL.
        GeofenceRequest request = new GeofenceRequest.Builder()
                .createGeofenceList(fences)
                .setInitConversions(GeofenceRequest.ENTER_INIT_CONVERSION | GeofenceRequest.DWELL_INIT_CONVERSION)
                .build();
        GeofenceService service = LocationServices.getGeofenceService(context);
        // Deleting the list tied to the receiver's pending intent before creating the new one
        // makes register a full replacement.
        service.deleteGeofenceList(HmsGeofenceReceiver.createGeofencePendingIntent(context));
        service.createGeofenceList(request, HmsGeofenceReceiver.createGeofencePendingIntent(context));
    }

    @Override
    protected void unregisterAll() {
        LocationServices.getGeofenceService(context).deleteGeofenceList(HmsGeofenceReceiver.createGeofencePendingIntent(context));
    }

    @Override
    protected void requestLocationUpdates(long intervalMillis) {
        // Balanced power accuracy at the caller's interval. Updates arrive at HmsGeofenceReceiver
        // through a pending intent.
        LocationRequest request = LocationRequest.create()
                .setInterval(intervalMillis)
                .setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        LocationServices.getFusedLocationProviderClient(context)
                .requestLocationUpdates(request, HmsGeofenceReceiver.createLocationUpdatePendingIntent(context));
    }
}
