/*
 * Runs updateSettings on the SDK as a job and ignores the intent's contents; each job makes one
 * call after onCreate has injected the SDK.
 */
package cloud.priravo.sdk.services;

import android.content.Intent;

import androidx.core.app.JobIntentService;

import cloud.priravo.ProxiPlatform;
import cloud.priravo.sdk.ProxiSdk;

public class UpdateSettingsService extends JobIntentService {

    ProxiSdk sdk;

    @Override
    protected void onHandleWork(final Intent intent) {
        sdk.updateSettings();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ProxiPlatform.initialize(getApplicationContext());
        ProxiPlatform.getSdk().inject(this);
    }
}
