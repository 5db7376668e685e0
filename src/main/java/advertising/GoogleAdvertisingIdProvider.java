/*
 * Reads the advertising id from Google Play services; null stands for no info, limited ad
 * tracking, or a failed lookup.
 */
package advertising;

import android.content.Context;

import cloud.priravo.sdk.SdkLogger;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

/**
 * The advertising id from Google Play services.
 */
public class GoogleAdvertisingIdProvider implements AdvertisingIdProvider {
    private final Context context;

    public GoogleAdvertisingIdProvider(Context context) {
        // Holding the application context keeps a passed-in Activity from being retained.
        this.context = context.getApplicationContext();
    }

    @Override
    public String getAdvertisingId() {
        try {
            AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context);
            return info == null || info.isLimitAdTrackingEnabled() ? null : info.getId();
        } catch (Exception e) {
            // Any failure is logged and reported as no id.
            SdkLogger.logger.logWarning("Advertising id not available", e);
            return null;
        }
    }
}
