/* Stand-in for Huawei Mobile Services (HMS), which the Maven registry in use does not serve: only the members the SDK calls. It behaves as a device without HMS. */
package com.huawei.hms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Looper;

import com.huawei.hmf.tasks.Task;

public class FusedLocationProviderClient {
    FusedLocationProviderClient(Context context) {
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        throw HmsUnavailable.error();
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, PendingIntent callbackIntent) {
        throw HmsUnavailable.error();
    }

    public Task<Void> removeLocationUpdates(PendingIntent callbackIntent) {
        throw HmsUnavailable.error();
    }
}
