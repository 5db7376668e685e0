/* Stand-in for Huawei Mobile Services (HMS), which the Maven registry in use does not serve: only the members the SDK calls. It behaves as a device without HMS. */
package com.huawei.hms.location;

import android.app.PendingIntent;
import android.content.Context;

import com.huawei.hmf.tasks.Task;

public class GeofenceService {
    GeofenceService(Context context) {
    }

    public Task<Void> createGeofenceList(GeofenceRequest request, PendingIntent pendingIntent) {
        throw HmsUnavailable.error();
    }

    public Task<Void> deleteGeofenceList(PendingIntent pendingIntent) {
        throw HmsUnavailable.error();
    }
}
