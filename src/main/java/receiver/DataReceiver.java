/*
 * Forwards a location update to the SDK. After the platform is initialized and the sdk field
 * injected, it takes the last location of a Play services LocationResult, or else the platform's
 * KEY_LOCATION_CHANGED extra. The first one found is passed to onLocationChanged.
 */
package receiver;

import android.content.Context;
import android.content.Intent;

import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.location.LocationResult;

import cloud.priravo.ProxiPlatform;
import cloud.priravo.sdk.ProxiSdk;
import cloud.priravo.sdk.receivers.ProxiCloudBroadcastReceiver;

/**
 * Receives location updates (Play services results or platform KEY_LOCATION_CHANGED) and passes them to the geofence manager.
 */
public class DataReceiver extends ProxiCloudBroadcastReceiver {
    ProxiSdk sdk;

    @Override
    public void onReceive(Context context, Intent intent) {
        ProxiPlatform.initialize(context);
        ProxiPlatform.getSdk().inject(this);
        LocationResult result = LocationResult.hasResult(intent) ? LocationResult.extractResult(intent) : null;
        Location location = result != null ? result.getLastLocation() : null;
        // A result with no last location also falls through to the platform extra. With neither
        // present, nothing is passed on.
        if (location == null) {
            location = intent.getParcelableExtra(LocationManager.KEY_LOCATION_CHANGED);
        }
        if (location != null) {
            sdk.onLocationChanged(location);
        }
    }
}
