package receiver;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import cloud.priravo.sdk.services.UpdateSettingsService;
import cloud.priravo.sdk.services.UploadAnalyticsService;

import cloud.priravo.ProxiPlatform;
import cloud.priravo.sdk.ProxiSdk;
import cloud.priravo.sdk.receivers.ProxiCloudBroadcastReceiver;

/**
 * Asks for an immediate sync: settings update and analytics upload.
 */
public class SyncReceiver extends ProxiCloudBroadcastReceiver {
    ProxiSdk sdk;

    @Override
    public void onReceive(Context context, Intent intent) {
        ProxiPlatform.initialize(context);
        ProxiPlatform.getSdk().inject(this);
        // Both jobs use the network, so they run as JobIntentServices, not on the main thread.
        JobIntentService.enqueueWork(context, UpdateSettingsService.class, UpdateSettingsService.class.getName().hashCode(), new Intent());
        JobIntentService.enqueueWork(context, UploadAnalyticsService.class, UploadAnalyticsService.class.getName().hashCode(), new Intent());
        sdk.onHeartbeat();
    }
}
