/*
 * Receives Huawei Mobile Services geofence and location broadcasts and forwards them to the SDK's
 * geofence manager. The two static factories build the broadcast PendingIntents that this receiver
 * handles, one for each custom action. onReceive runs only in the main process: it initializes the
 * platform and registers itself with the SDK. It then stops if HMS is unavailable, the action is
 * missing or the manager is not ready. Otherwise it dispatches geofence transitions, location
 * updates and provider changes to the matching handler, and ignores NoClassDefFoundError from
 * missing HMS classes.
 */
package cloud.priravo.sdk.location;

import static cloud.priravo.sdk.SdkLogger.logger;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Build;

import app.platform.HuaweiServices;
import app.platform.MainProcessChecker;
import cloud.priravo.ProxiPlatform;
import cloud.priravo.sdk.GeofenceManagerProvider;
import cloud.priravo.sdk.geo.ProxiCloudGeofenceData;
import cloud.priravo.sdk.geo.ProxiCloudHmsGeofenceData;
import cloud.priravo.sdk.receivers.ProxiCloudBroadcastReceiver;

import com.huawei.hms.location.GeofenceData;
import com.huawei.hms.location.LocationAvailability;
import com.huawei.hms.location.LocationResult;

import java.util.List;

public class HmsGeofenceReceiver extends ProxiCloudBroadcastReceiver {

    private static final String ACTION_GEOFENCE = "cloud.priravo.sdk.receiver.GEOFENCE";
    private static final String ACTION_LOCATION_UPDATE = "cloud.priravo.sdk.receiver.LOCATION_UPDATE";

    public static PendingIntent createGeofencePendingIntent(final Context context) {
        final Intent r = new Intent(context, HmsGeofenceReceiver.class);
        r.setAction(ACTION_GEOFENCE);

        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        // From Android 12 a PendingIntent must declare its mutability; it is made mutable so the
        // location service can add its event data to the intent it delivers.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flags |= PendingIntent.FLAG_MUTABLE;
        }

        // Request code 0 here and 1 in the location factory, together with the different actions,
        // keep the two PendingIntents apart; FLAG_UPDATE_CURRENT reuses a matching one and
        // replaces its extras.
        return PendingIntent.getBroadcast(context, 0, r, flags);
    }

    public static PendingIntent createLocationUpdatePendingIntent(final Context context) {
        final Intent r = new Intent(context, HmsGeofenceReceiver.class);
        r.setAction(ACTION_LOCATION_UPDATE);

        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flags |= PendingIntent.FLAG_MUTABLE;
        }

        return PendingIntent.getBroadcast(context, 1, r, flags);
    }

    /**
     * Fetched again on every onReceive and read by the handlers, which run only after it has been
     * set and found ready.
     */
    private GeofenceManager geofenceManager;

    /**
     * Package-private so injection can set it; onReceive reads it right after registerReceiver, so
     * it must be set by then or a NullPointerException follows.
     */
    GeofenceManagerProvider componentProvider;

    @Override
    public void onReceive(Context context, Intent i) {
        if (MainProcessChecker.isMainProcess(context)) {
            ProxiPlatform.initialize(context);

            ProxiPlatform.getSdk().registerReceiver(this);

            // Without Huawei Mobile Services the intent is dropped after registration, before any
            // HMS class is touched.
            if(!HuaweiServices.isHuaweiServicesAvailable(context)) {
                return;
            }

            String action = i.getAction();
            if (action == null || action.isEmpty()) {
                logger.logWarning("Received intent without action", null);
                return;
            }
            geofenceManager = componentProvider.getGeofenceManager();
            // Nothing can be handled while the manager is not ready.
            if (!geofenceManager.isReady()) {
                return;
            }
            try {
                switch (action) {
                    case ACTION_GEOFENCE:
                        handleGeofenceIntent(i);
                        break;
                    case ACTION_LOCATION_UPDATE:
                        handleLocationUpdate(i);
                        break;
                    // A change in enabled location providers can start monitoring again; see
                    // handleProvidersChanged.
                    case LocationManager.PROVIDERS_CHANGED_ACTION:
                        handleProvidersChanged(context);
                        break;
                    default:
                        logger.logWarning("Received intent with unknown action " + action, null);

                }
            } catch (NoClassDefFoundError e) {
                // HMS location classes are missing: ignore the intent
            }
        }
    }

    private void handleGeofenceIntent(final Intent i) {
        final GeofenceData event = GeofenceData.getDataFromIntent(i);
        if (event == null) {
            logger.logWarning("GeofencingEvent is null", null);
            return;
        }

        // Error code 10200, logged as GEOFENCE_NOT_AVAILABLE, triggers re-registration instead of
        // processing transitions; any other failure goes on to the parsing below.
        if (event.isFailure() && event.getErrorCode() == 10200) {
            logger.logDebug("Received GEOFENCE_NOT_AVAILABLE from service, will re-register");
            geofenceManager.reregister();
            return;
        }

        try {
            List<ProxiCloudGeofenceData> geofenceDataList = ProxiCloudHmsGeofenceData.toGeofenceDataList(event);

            // Conversion values 1 and 4 count as entry, and every other value is reported as exit,
            // as the log line below shows.
            final boolean swentIn = (event.getConversion() == 1) ||
                    (event.getConversion() == 4);

            for(ProxiCloudGeofenceData geofenceData : geofenceDataList) {
                logger.logDebug("Received " + (swentIn ? "entry" : "exit") + " event " + geofenceData.getGeohash() + ", radius " + geofenceData.getRadius());
                // Each geofence in the event is reported separately with the same direction and
                // triggering location; the intent hash argument is a fixed string.
                geofenceManager.notifyGeofenceEvent(geofenceData, swentIn, event.getConvertingLocation(), "<unused>");
            }
        } catch (IllegalArgumentException e) {
            // An IllegalArgumentException while converting or reporting ends handling of this
            // event; geofences already reported stay reported.
            logger.logWarning("GeofencingEvent is invalid", e);
        }
    }

    private void handleLocationUpdate(final Intent i) {
        LocationResult result = LocationResult.extractResult(i);
        // Availability is extracted only to log a malformed update; a location in the result is
        // forwarded even when availability is missing.
        LocationAvailability locationAvailability = LocationAvailability.extractLocationAvailability(i);
        if (result != null && result.getLastLocation() != null) {
            geofenceManager.onLocationChanged(result.getLastLocation());
        }
        if (locationAvailability == null) {
            logger.logWarning("Received invalid location update", null);
        }
    }

    private void handleProvidersChanged(final Context context) {
        final LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        // Monitoring restarts only when GPS or network is among the enabled providers; for
        // example, with only the passive provider enabled nothing happens.
        if(lm != null && hasNetworkOrGpsProvider(lm)) {
            geofenceManager.startMonitoring();
        }
    }

    private boolean hasNetworkOrGpsProvider(LocationManager lm) {
        // getProviders(true) lists only enabled providers, so an empty list returns false.
        final List<String> providers = lm.getProviders(true);
        for(String provider : providers) {
            // check for at least one keyword
            if(LocationManager.GPS_PROVIDER.equals(provider) || LocationManager.NETWORK_PROVIDER.equals(provider)) {
                return true;
            }
        }
        return false;
    }
}
