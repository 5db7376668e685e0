package cloud.priravo.sdk.services;

import android.content.Intent;

import androidx.core.app.i_2;

import cloud.priravo.ProxiPlatform;
import cloud.priravo.sdk.ProxiSdk;

/**
 * Declares no start helper; every intent it handles calls uploadAnalytics, and extras are ignored.
 */
public class UploadAnalyticsService extends i_2 {

    ProxiSdk sdk;

    @Override
    protected void g(final Intent intent) {
        sdk.uploadAnalytics();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ProxiPlatform.initialize(getApplicationContext());
        ProxiPlatform.getSdk().inject(this);
    }
}
