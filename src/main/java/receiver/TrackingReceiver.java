/*
 * Receives a broadcast, starts the platform and has the SDK inject itself into the sdk field, then
 * sets analytics tracking from the boolean extra TRACKING_ENABLED.
 */
package receiver;

import android.content.Context;
import android.content.Intent;

import cloud.priravo.ProxiPlatform;
import cloud.priravo.sdk.ProxiSdk;
import cloud.priravo.sdk.receivers.ProxiCloudBroadcastReceiver;

/**
 * Switches the SDK analytics on or off (extra TRACKING_ENABLED).
 */
public class TrackingReceiver extends ProxiCloudBroadcastReceiver {
    public static final String EXTRA_TRACKING_ENABLED = "TRACKING_ENABLED";

    ProxiSdk sdk;

    @Override
    public void onReceive(Context context, Intent intent) {
        ProxiPlatform.initialize(context);
        ProxiPlatform.getSdk().inject(this);
        // Without the extra, the tracking setting stays as it was; injection must come first,
        // since sdk is only set by it.
        if (intent.hasExtra(EXTRA_TRACKING_ENABLED)) {
            sdk.setTrackingEnabled(intent.getBooleanExtra(EXTRA_TRACKING_ENABLED, true));
        }
    }
}
