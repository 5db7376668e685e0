/*
 * Queues a job telling the SDK the host app went to the background: startInBackground enqueues it,
 * onCreate initializes the platform and injects the SDK, then onHandleWork calls enterBackground.
 */
package cloud.priravo.sdk.services;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import cloud.priravo.ProxiPlatform;
import cloud.priravo.sdk.ProxiSdk;

public class HostApplicationInBackgroundService extends JobIntentService {

    ProxiSdk sdk;

    public static void startInBackground(Context context) {
        // Hashing the class name gives the same job id on every enqueue.
        String id = HostApplicationInBackgroundService.class.getName();
        JobIntentService.enqueueWork(context, HostApplicationInBackgroundService.class,
                id.hashCode(), new Intent());
    }

    @Override
    protected void onHandleWork(final Intent intent) {
        sdk.enterBackground();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ProxiPlatform.initialize(getApplicationContext());
        ProxiPlatform.getSdk().inject(this);
    }
}
