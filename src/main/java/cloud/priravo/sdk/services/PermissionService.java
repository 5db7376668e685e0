/*
 * Turns a location permission result into scanner control on a background job. startWithFlag
 * stores one of the two public flags. onHandleWork starts the scanner and reports consent for the
 * granted flag, stops it for the denied flag, and logs an error for any other value. Both the SDK
 * and the consent reporter are injected in onCreate.
 */
package cloud.priravo.sdk.services;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import cloud.priravo.ProxiPlatform;
import cloud.priravo.sdk.ProxiSdk;
import cloud.priravo.sdk.SdkLogger;
import cloud.priravo.sdk.geo.LocationConsentReporter;

public class PermissionService extends JobIntentService {

    private static final String FLAG_TYPE = "FLAG_TYPE";
    public static final int FLAG_PERMISSION_GRANTED = 107;
    public static final int FLAG_PERMISSION_DENIED = 106;

    ProxiSdk sdk;

    LocationConsentReporter geoSdk;

    public static void startWithFlag(Context context, int flag) {
        Intent i = new Intent();
        i.putExtra(FLAG_TYPE, flag);

        String id = PermissionService.class.getName();
        JobIntentService.enqueueWork(context, PermissionService.class,
                id.hashCode(), i);
    }

    private void stopScanner() {
        SdkLogger.logger.info("Location Permission. Scanner should stop");
        sdk.stopScanning();
    }

    /**
     * The scanner is prepared before it starts, and consent is reported only after scanning has
     * been started.
     */
    private void startScanner() {
        sdk.prepareScanner();
        sdk.startScanning();
        geoSdk.reportConsent();
        SdkLogger.logger.info("Location Permission. Scanner should start");
    }

    @Override
    protected void onHandleWork(final Intent intent) {
        // A missing extra reads as -1, which matches neither flag and lands in the default branch.
        int flagType = intent.getIntExtra(FLAG_TYPE, -1);

        switch (flagType) {
            case FLAG_PERMISSION_GRANTED:
                startScanner();
                break;
            case FLAG_PERMISSION_DENIED:
                stopScanner();
                break;
            default:
                SdkLogger.logger.error("Unknown flagType");
                break;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ProxiPlatform.initialize(getApplicationContext());
        ProxiPlatform.getSdk().inject(this);
    }
}
