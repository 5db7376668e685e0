package cloud.priravo;

import cloud.priravo.sdk.LocationService;
import cloud.priravo.sdk.SdkConfig;

import tracking.AnalyticsTracker;
import preferences.PreferencesHolder;
import resolver.ResolverService;
import beacon.BeaconService;

/**
 * Writes the package-private fields of ProxiSdkPlatform after construction. Methods that read
 * settings or analytics depend on these values having been set.
 */
public abstract class ProxiFieldInjector {
    public static void setSdkConfig(ProxiSdkPlatform instance, SdkConfig sdkConfig) {
        instance.sdkConfig = sdkConfig;
    }

    public static void setResolver(ProxiSdkPlatform instance, ResolverService resolver) {
        instance.resolver = resolver;
    }

    public static void setBeaconService(ProxiSdkPlatform instance, BeaconService beaconService) {
        instance.beaconService = beaconService;
    }

    public static void setLocationService(ProxiSdkPlatform instance, LocationService locationService) {
        instance.locationService = locationService;
    }

    public static void setAnalytics(ProxiSdkPlatform instance, AnalyticsTracker analytics) {
        instance.analytics = analytics;
    }

    public static void setSettings(ProxiSdkPlatform instance, ProxiSdkSettings settings) {
        instance.settings = settings;
    }

    public static void setFileHelper(ProxiSdkPlatform instance, PreferencesHolder fileHelper) {
        instance.fileHelper = fileHelper;
    }
}
