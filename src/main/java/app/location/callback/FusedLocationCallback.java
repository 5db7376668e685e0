package app.location.callback;

import android.location.Location;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationResult;

/**
 * Fused-provider callback that hands the newest fix of each result to a LocationListener. Results
 * without a fix are ignored.
 */
public class FusedLocationCallback extends LocationCallback {
    private final LocationListener listener;

    public FusedLocationCallback(LocationListener listener) {
        this.listener = listener;
    }

    @Override
    public void onLocationResult(LocationResult result) {
        Location location = result.getLastLocation();
        if (location != null) {
            listener.onLocationChanged(location);
        }
    }
}
