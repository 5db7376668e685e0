/*
 * Assigns the SDK that UpdateSettingsService calls updateSettings on.
 */
package cloud.priravo.sdk.services;

import cloud.priravo.sdk.ProxiSdk;

public abstract class UpdateSettingsServiceInjector {

    public static void injectSdk(UpdateSettingsService service, ProxiSdk sdk) {
        service.sdk = sdk;
    }

}
