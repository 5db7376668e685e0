/*
 * Switches SDK logging on or off from a background job: setLogging stores the flag in the intent,
 * and onHandleWork forwards it to the injected SDK.
 */
package cloud.priravo.sdk.services;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import cloud.priravo.ProxiPlatform;
import cloud.priravo.sdk.ProxiSdk;

public class SetLoggingService extends JobIntentService {

    private static final String LOGGING_ENABLED = "LOGGING_ENABLED";

    ProxiSdk sdk;

    public static void setLogging(Context context, boolean enabled) {
        Intent i = new Intent();
        i.putExtra(LOGGING_ENABLED, enabled);

        String id = SetLoggingService.class.getName();
        JobIntentService.enqueueWork(context, SetLoggingService.class,
                id.hashCode(), i);
    }

    @Override
    protected void onHandleWork(final Intent intent) {
        // A missing extra reads as false, so an intent without it turns logging off.
        boolean enabled = intent.getBooleanExtra(LOGGING_ENABLED, false);

        sdk.setLogging(enabled);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ProxiPlatform.initialize(getApplicationContext());
        ProxiPlatform.getSdk().inject(this);
    }
}
