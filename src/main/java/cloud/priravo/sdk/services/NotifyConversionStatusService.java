/*
 * Carries a conversion report for an action instance onto a background job. startNotifyConversion
 * packs the UUID and the ConversionEvent's int value into intent extras. After onCreate has
 * injected the SDK, onHandleWork reads the extras back into an ActionConversion and reports it.
 */
package cloud.priravo.sdk.services;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import cloud.priravo.ProxiPlatform;
import cloud.priravo.analytics.model.ActionConversion;
import cloud.priravo.sdk.ConversionEvent;
import cloud.priravo.sdk.ProxiSdk;

public class NotifyConversionStatusService extends JobIntentService {

    private static final String ACTION_INSTANCE_UUID = "ACTION_INSTANCE_UUID";
    private static final String CONVERSION_VALUE = "CONVERSION_VALUE";

    ProxiSdk sdk;

    public static void startNotifyConversion(Context context, String actionInstanceUuid, ConversionEvent value) {
        Intent i = new Intent();
        i.putExtra(ACTION_INSTANCE_UUID, actionInstanceUuid);
        // Only the int value travels, and a null event throws NullPointerException here, before
        // any work is queued.
        i.putExtra(CONVERSION_VALUE, value.getValue());

        String id = NotifyConversionStatusService.class.getName();
        JobIntentService.enqueueWork(context, NotifyConversionStatusService.class,
                id.hashCode(), i);
    }

    @Override
    protected void onHandleWork(final Intent intent) {
        String actionUuid = intent.getStringExtra(ACTION_INSTANCE_UUID);
        // If the extra is absent this yields -2, which is passed on unchanged into the
        // ActionConversion.
        int conversionStatus = intent.getIntExtra(CONVERSION_VALUE, -2);

        sdk.reportConversion(new ActionConversion(actionUuid, conversionStatus));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ProxiPlatform.initialize(getApplicationContext());
        ProxiPlatform.getSdk().inject(this);
    }
}
