package cloud.priravo.sdk.location;

import android.location.Location;

/**
 * Used without Google Play services: the location is never known.
 */
public class NoopLocationSource implements LocationSource {
    @Override
    public Location getCurrentLocation() {
        return null;
    }
}
