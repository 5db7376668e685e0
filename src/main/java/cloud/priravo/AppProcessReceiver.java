/*
 * Handles beacon broadcasts only in the app's main process. It first initializes the platform
 * context, then forwards any BEACON_EVENT extra to the shared platform instance, creating the
 * instance if needed. Broadcasts in other processes, or without the extra, do nothing.
 */
package cloud.priravo;

import android.content.Context;
import android.content.Intent;

import app.platform.MainProcessChecker;
import cloud.priravo.sdk.receivers.ProxiCloudBroadcastReceiver;
import cloud.priravo.sdk.resolver.BeaconEvent;

public class AppProcessReceiver extends ProxiCloudBroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (MainProcessChecker.isMainProcess(context)) {
            ProxiPlatform.initialize(context);
            BeaconEvent event = intent.getParcelableExtra("BEACON_EVENT");
            if (event != null) {
                ProxiPlatform.getOrCreateInstance().onBeaconEvent(event);
            }
        }
    }
}
