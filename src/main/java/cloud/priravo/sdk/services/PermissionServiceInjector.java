/*
 * Fills the service's two package-private dependencies, the SDK and the location consent reporter;
 * both must be set before a granted flag is handled.
 */
package cloud.priravo.sdk.services;

import cloud.priravo.sdk.ProxiSdk;
import cloud.priravo.sdk.geo.LocationConsentReporter;

public abstract class PermissionServiceInjector {

    public static void injectSdk(PermissionService service, ProxiSdk sdk) {
        service.sdk = sdk;
    }

    public static void injectGeoSdk(PermissionService service, LocationConsentReporter geoSdk) {
        service.geoSdk = geoSdk;
    }
}
