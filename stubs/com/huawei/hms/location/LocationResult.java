/* Stand-in for Huawei Mobile Services (HMS), which the Maven registry in use does not serve: only the members the SDK calls. It behaves as a device without HMS. */
package com.huawei.hms.location;

import android.content.Intent;
import android.location.Location;

public class LocationResult {
    private final Location lastLocation;

    LocationResult(Location lastLocation) {
        this.lastLocation = lastLocation;
    }

    /** Without HMS no intent carries a result. */
    public static LocationResult extractResult(Intent intent) {
        return null;
    }

    public Location getLastLocation() {
        return lastLocation;
    }
}
