/*
 * Initializes the platform, injects the SDK into the sdk field, then forwards the intent's API key
 * extra to the SDK.
 */
package cloud.priravo.sdk.receivers;

import android.content.Context;
import android.content.Intent;

import cloud.priravo.ProxiPlatform;
import cloud.priravo.sdk.ProxiSdk;

/**
 * Receives a new API key for the SDK (extra PROXI_CLOUD_API_KEY).
 */
public class ProxiCloudCodeReceiver extends ProxiCloudBroadcastReceiver {
    public static final String EXTRA_API_KEY = "PROXI_CLOUD_API_KEY";

    ProxiSdk sdk;

    @Override
    public void onReceive(Context context, Intent intent) {
        ProxiPlatform.initialize(context);
        ProxiPlatform.getSdk().inject(this);
        String apiKey = intent.getStringExtra(EXTRA_API_KEY);
        // A missing or empty extra changes nothing, so the key already in use stays.
        if (apiKey != null && !apiKey.isEmpty()) {
            sdk.setApiKey(apiKey);
        }
    }
}
