/*
 * Static setters that assign the package-private dependency fields of a ProxiSdkPlatform, one
 * field per method, with no checks or null handling. The class sits in the same package so that it
 * can reach those fields.
 */
package cloud.priravo;

import cloud.priravo.analytics.Analytics;
import cloud.priravo.sdk.ProxiSdk;
import cloud.priravo.sdk.location.GeofenceManager;
import cloud.priravo.sdk.resolver.Resolver;
import cloud.priravo.sdk.settings.PreferencesHolder;
import cloud.priravo.sdk.settings.SettingsManager;


public abstract class ProxiFieldInjector {
    public static void setSdkConfig(ProxiSdkPlatform instance, SettingsManager sdkConfig) {
        instance.sdkConfig = sdkConfig;
    }

    public static void setResolver(ProxiSdkPlatform instance, Resolver resolver) {
        instance.resolver = resolver;
    }

    public static void setBeaconService(ProxiSdkPlatform instance, ProxiSdk beaconService) {
        instance.beaconService = beaconService;
    }

    public static void setLocationService(ProxiSdkPlatform instance, GeofenceManager locationService) {
        instance.locationService = locationService;
    }

    public static void setAnalytics(ProxiSdkPlatform instance, Analytics analytics) {
        instance.analytics = analytics;
    }

    /**
     * Most ProxiSdkPlatform operations read this field through isSdkEnabled, so it must be
     * assigned before they are called.
     */
    public static void setSettings(ProxiSdkPlatform instance, ProxiSdkSettings settings) {
        instance.settings = settings;
    }

    public static void setFileHelper(ProxiSdkPlatform instance, PreferencesHolder fileHelper) {
        instance.fileHelper = fileHelper;
    }
}
