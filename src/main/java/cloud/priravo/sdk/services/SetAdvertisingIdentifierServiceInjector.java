/*
 * Assigns the two dependencies the advertising service needs: the provider that supplies an id
 * when consent is given, and the PlatformIdentifier that stores or clears it.
 */
package cloud.priravo.sdk.services;

import advertising.AdvertisingIdProvider;
import cloud.priravo.sdk.internal.interfaces.PlatformIdentifier;

public abstract class SetAdvertisingIdentifierServiceInjector {

    public static void injectAdvertisingIdProvider(SetAdvertisingIdentifierService service, AdvertisingIdProvider provider) {
        service.advertisingIdProvider = provider;
    }

    public static void injectPlatformIdentifier(SetAdvertisingIdentifierService service, PlatformIdentifier identifier) {
        service.platformIdentifier = identifier;
    }
}
