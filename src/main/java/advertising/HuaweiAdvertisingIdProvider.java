/*
 * Reads the OAID from Huawei Mobile Services; null stands for no info, limited ad tracking, or a
 * failed lookup.
 */
package advertising;

import android.content.Context;

import cloud.priravo.sdk.SdkLogger;

import com.huawei.hms.ads.identifier.AdvertisingIdClient;

/**
 * The advertising id (OAID) from Huawei Mobile Services.
 */
public class HuaweiAdvertisingIdProvider implements AdvertisingIdProvider {
    private final Context context;

    public HuaweiAdvertisingIdProvider(Context context) {
        // Only the application context is stored, so an Activity given here is not retained.
        this.context = context.getApplicationContext();
    }

    @Override
    public String getAdvertisingId() {
        try {
            AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context);
            return info == null || info.isLimitAdTrackingEnabled() ? null : info.getId();
        } catch (Exception e) {
            // Failures are logged, not thrown; callers see no id.
            SdkLogger.logger.logWarning("Advertising id not available", e);
            return null;
        }
    }
}
