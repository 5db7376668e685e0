package receiver;

import android.content.Context;
import android.content.Intent;

import cloud.priravo.ProxiPlatform;
import cloud.priravo.sdk.ProxiSdk;
import cloud.priravo.sdk.receivers.ProxiCloudBroadcastReceiver;

/**
 * Receives the SDK heartbeat alarm (WorkScheduler) and runs the due periodic work.
 */
public class HeartbeatReceiver extends ProxiCloudBroadcastReceiver {
    ProxiSdk sdk;

    @Override
    public void onReceive(Context context, Intent intent) {
        ProxiPlatform.initialize(context);
        ProxiPlatform.getSdk().inject(this);
        sdk.onHeartbeat();
    }
}
