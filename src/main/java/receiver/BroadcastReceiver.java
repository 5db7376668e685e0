package receiver;

import android.content.Context;
import android.content.Intent;

import cloud.priravo.ProxiPlatform;
import cloud.priravo.sdk.ProxiSdk;
import cloud.priravo.sdk.receivers.ProxiCloudBroadcastReceiver;

/**
 * Sets the SDK up again after the host application was updated.
 */
public class BroadcastReceiver extends ProxiCloudBroadcastReceiver {
    ProxiSdk sdk;

    @Override
    public void onReceive(Context context, Intent intent) {
        ProxiPlatform.initialize(context);
        ProxiPlatform.getSdk().inject(this);
        if (Intent.ACTION_MY_PACKAGE_REPLACED.equals(intent.getAction())) {
            // An update drops the registered geofences and alarms: set them up again.
            sdk.restart();
        }
    }
}
