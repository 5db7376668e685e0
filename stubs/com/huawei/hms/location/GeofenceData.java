/* Stand-in for Huawei Mobile Services (HMS), which the Maven registry in use does not serve: only the members the SDK calls. It behaves as a device without HMS. */
package com.huawei.hms.location;

import android.content.Intent;
import android.location.Location;

import java.util.List;

public class GeofenceData {
    /** Without HMS no intent carries geofence data. */
    public static GeofenceData getDataFromIntent(Intent intent) {
        return null;
    }

    public boolean isFailure() {
        return true;
    }

    public int getErrorCode() {
        return 0;
    }

    public int getConversion() {
        return 0;
    }

    public List<Geofence> getConvertingGeofenceList() {
        return null;
    }

    public Location getConvertingLocation() {
        return null;
    }
}
