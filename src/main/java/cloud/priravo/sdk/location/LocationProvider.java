package cloud.priravo.sdk.location;

import android.location.Location;

/**
 * Supplies the device's current location, or null when it is unknown.
 */
public interface LocationProvider {
    Location getCurrentLocation();
}
