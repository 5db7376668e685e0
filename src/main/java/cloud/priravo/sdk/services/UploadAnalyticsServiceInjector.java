/*
 * Assigns the SDK that UploadAnalyticsService calls uploadAnalytics on.
 */
package cloud.priravo.sdk.services;

import cloud.priravo.sdk.ProxiSdk;

public abstract class UploadAnalyticsServiceInjector {

    public static void injectSdk(UploadAnalyticsService service, ProxiSdk sdk) {
        service.sdk = sdk;
    }

}
