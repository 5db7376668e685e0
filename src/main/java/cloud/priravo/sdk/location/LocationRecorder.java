package cloud.priravo.sdk.location;

import android.location.Location;

/**
 * Receives the device locations the SDK learns of.
 */
public interface LocationRecorder {
    void onLocationChanged(Location location);
}
