/* Stand-in for Huawei Mobile Services (HMS), which the Maven registry in use does not serve: only the members the SDK calls. It behaves as a device without HMS. */
package com.huawei.hms.location;

import android.content.Intent;

public class LocationAvailability {
    /** Without HMS no intent carries an availability. */
    public static LocationAvailability extractLocationAvailability(Intent intent) {
        return null;
    }

    public boolean isLocationAvailable() {
        return false;
    }
}
