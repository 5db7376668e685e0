/*
 * Queues a job telling the SDK the host app came to the foreground: startInForeground enqueues it,
 * onCreate initializes the platform and injects the SDK, then onHandleWork calls enterForeground.
 */
package cloud.priravo.sdk.services;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import cloud.priravo.ProxiPlatform;
import cloud.priravo.sdk.ProxiSdk;

public class HostApplicationInForegroundService extends JobIntentService {

    ProxiSdk sdk;

    public static void startInForeground(Context context) {
        // Hashing the class name gives the same job id on every enqueue.
        String id = HostApplicationInForegroundService.class.getName();
        JobIntentService.enqueueWork(context, HostApplicationInForegroundService.class,
                id.hashCode(), new Intent());
    }

    @Override
    protected void onHandleWork(final Intent intent) {
        sdk.enterForeground();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ProxiPlatform.initialize(getApplicationContext());
        ProxiPlatform.getSdk().inject(this);
    }
}
