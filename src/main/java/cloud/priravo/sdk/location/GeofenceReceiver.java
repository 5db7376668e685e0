/*
 * Receives geofence transitions, location updates and location provider changes, and forwards each
 * to the GeofenceManager got from componentProvider. The broadcast is ignored outside the main
 * process or without Google services. Otherwise the platform is initialized and this receiver is
 * injected before the manager is fetched. Nothing is forwarded unless the manager is ready. The
 * two static factories build the PendingIntents given to Play services, and their actions choose
 * the branch in onReceive.
 */
package cloud.priravo.sdk.location;

import static cloud.priravo.sdk.SdkLogger.logger;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Build;

import app.platform.GoogleServices;
import app.platform.MainProcessChecker;

import cloud.priravo.ProxiPlatform;
import cloud.priravo.sdk.GeofenceManagerProvider;
import cloud.priravo.sdk.geo.ProxiCloudGeofenceData;
import cloud.priravo.sdk.geo.ProxiCloudGoogleGeofenceData;
import cloud.priravo.sdk.receivers.ProxiCloudBroadcastReceiver;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofenceStatusCodes;
import com.google.android.gms.location.GeofencingEvent;
import com.google.android.gms.location.LocationResult;

/**
 * Play services counterpart of HmsGeofenceReceiver: geofence events, location updates and
 * provider changes for the GoogleLocationManager.
 */
public class GeofenceReceiver extends ProxiCloudBroadcastReceiver {
    private static final String ACTION_GEOFENCE = "cloud.priravo.sdk.receiver.GOOGLE_GEOFENCE";
    private static final String ACTION_LOCATION_UPDATE = "cloud.priravo.sdk.receiver.GOOGLE_LOCATION_UPDATE";

    GeofenceManagerProvider componentProvider;

    private GeofenceManager geofenceManager;

    /**
     * From Android 12 (S) a PendingIntent must say whether it is mutable; it is made mutable so
     * Play services can add the event data to the intent it sends.
     */
    private static int mutableFlags() {
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flags |= PendingIntent.FLAG_MUTABLE;
        }
        return flags;
    }

    public static PendingIntent createGeofencePendingIntent(Context context) {
        Intent intent = new Intent(context, GeofenceReceiver.class).setAction(ACTION_GEOFENCE);
        // With FLAG_UPDATE_CURRENT, repeated calls return the same PendingIntent for request code
        // 2 and this action, so registrations made at different times still reach this receiver.
        return PendingIntent.getBroadcast(context, 2, intent, mutableFlags());
    }

    public static PendingIntent createLocationUpdatePendingIntent(Context context) {
        Intent intent = new Intent(context, GeofenceReceiver.class).setAction(ACTION_LOCATION_UPDATE);
        return PendingIntent.getBroadcast(context, 3, intent, mutableFlags());
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!MainProcessChecker.isMainProcess(context) || !GoogleServices.isGoogleServicesAvailable(context)) {
            return;
        }
        // A broadcast can start the process before the SDK is set up, so initialization comes
        // before inject(), which fills componentProvider.
        ProxiPlatform.initialize(context);
        ProxiPlatform.getSdk().inject(this);
        String action = intent.getAction();
        if (action == null || action.isEmpty()) {
            logger.logWarning("Received intent without action", null);
            return;
        }
        // Fetched for every broadcast, not cached between them.
        geofenceManager = componentProvider.getGeofenceManager();
        // Checked before any branch, so broadcasts that arrive after a permission is revoked are
        // ignored.
        if (!geofenceManager.isReady()) {
            return;
        }
        switch (action) {
            case ACTION_GEOFENCE:
                handleGeofenceIntent(intent);
                break;
            case ACTION_LOCATION_UPDATE:
                LocationResult result = LocationResult.extractResult(intent);
                // A result can hold several fixes; only the newest is forwarded.
                if (result != null && result.getLastLocation() != null) {
                    geofenceManager.onLocationChanged(result.getLastLocation());
                }
                break;
            case LocationManager.PROVIDERS_CHANGED_ACTION:
                LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                // Monitoring is restarted only when the GPS or network provider is enabled; a
                // provider being turned off leaves the manager as it is.
                if (lm != null && (lm.isProviderEnabled(LocationManager.GPS_PROVIDER) || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER))) {
                    geofenceManager.startMonitoring();
                }
                break;
            default:
                logger.logWarning("Received intent with unknown action " + action, null);
        }
    }

    private void handleGeofenceIntent(Intent intent) {
        GeofencingEvent event = GeofencingEvent.fromIntent(intent);
        if (event == null) {
            logger.logWarning("GeofencingEvent is null", null);
            return;
        }
        if (event.hasError()) {
            // This code means the platform dropped the geofences, so they are registered again;
            // any other error just drops the event.
            if (event.getErrorCode() == GeofenceStatusCodes.GEOFENCE_NOT_AVAILABLE) {
                logger.logDebug("Received GEOFENCE_NOT_AVAILABLE from service, will re-register");
                geofenceManager.reregister();
            }
            return;
        }
        int transition = event.getGeofenceTransition();
        // DWELL counts as an entry, and EXIT or any other value counts as an exit.
        // BackgroundGeofenceManager drops the second entry for a geofence that is already open.
        boolean entered = transition == Geofence.GEOFENCE_TRANSITION_ENTER || transition == Geofence.GEOFENCE_TRANSITION_DWELL;
        for (ProxiCloudGeofenceData data : ProxiCloudGoogleGeofenceData.from(event)) {
            logger.logDebug("Received " + (entered ? "entry" : "exit") + " event " + data.getGeohash() + ", radius " + data.getRadius());
            geofenceManager.notifyGeofenceEvent(data, entered, event.getTriggeringLocation(), "<unused>");
        }
    }
}
