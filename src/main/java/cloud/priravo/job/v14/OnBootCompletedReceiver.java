package cloud.priravo.job.v14;

import android.content.Context;
import android.content.Intent;

import cloud.priravo.ProxiPlatform;
import cloud.priravo.sdk.ProxiSdk;
import cloud.priravo.sdk.receivers.ProxiCloudBroadcastReceiver;

/**
 * Sets the SDK up again after a reboot, which drops geofences and alarms.
 */
public class OnBootCompletedReceiver extends ProxiCloudBroadcastReceiver {
    ProxiSdk sdk;

    @Override
    public void onReceive(Context context, Intent intent) {
        ProxiPlatform.initialize(context);
        ProxiPlatform.getSdk().inject(this);
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            sdk.restart();
        }
    }
}
