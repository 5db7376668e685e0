/*
 * Lets code outside cloud.priravo.sdk fill the package-private collaborator fields of a ProxiSdk,
 * with one static setter per field; values are stored as given, nulls included.
 */
package cloud.priravo.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import app.device.PermissionChecker;
import app.platform.MobileServices;

import ble.BleScanner;

import cloud.priravo.JsonSerializer;
import cloud.priravo.ProxiSdkSettings;
import cloud.priravo.analytics.Analytics;
import cloud.priravo.sdk.geo.LocationConsentReporter;
import cloud.priravo.sdk.internal.interfaces.FileManager;
import cloud.priravo.sdk.internal.interfaces.Platform;
import cloud.priravo.sdk.location.GeofenceRepository;
import cloud.priravo.sdk.location.LocationProvider;
import cloud.priravo.sdk.location.LocationRecorder;
import cloud.priravo.sdk.scanner.Scanner;
import cloud.priravo.sdk.settings.SettingsManager;
import cloud.priravo.sdk.wifi.WiFiLocationManager;

import com.google.gson.Gson;

import notifications.NotificationManager;

/**
 * Static setters for the package-private fields of ProxiSdk.
 */
public abstract class ProxiSdkInjector {
    /**
     * prepareScanner, startScanning, stopScanning and onBluetoothStateChanged dereference this
     * field, so it must be set before any of them runs.
     */
    public static void setScannerManager(ProxiSdk sdk, Scanner scannerManager) {
        sdk.scannerManager = scannerManager;
    }

    public static void setSettingsManager(ProxiSdk sdk, SettingsManager settingsManager) {
        sdk.settingsManager = settingsManager;
    }

    public static void setAnalytics(ProxiSdk sdk, Analytics analytics) {
        sdk.analytics = analytics;
    }

    /**
     * deliver uses this context to enqueue message jobs and to address and send the broadcast to
     * AppProcessReceiver.
     */
    public static void setContext(ProxiSdk sdk, Context context) {
        sdk.context = context;
    }

    public static void setFileManager(ProxiSdk sdk, FileManager fileManager) {
        sdk.fileManager = fileManager;
    }

    /**
     * restart and enterForeground ask this checker before scanning is started.
     */
    public static void setPermissionChecker(ProxiSdk sdk, PermissionChecker permissionChecker) {
        sdk.permissionChecker = permissionChecker;
    }

    public static void setLocationProvider(ProxiSdk sdk, LocationProvider locationProvider) {
        sdk.locationProvider = locationProvider;
    }

    public static void setSharedPreferences(ProxiSdk sdk, SharedPreferences sharedPreferences) {
        sdk.sharedPreferences = sharedPreferences;
    }

    /**
     * This and setLocationStore feed getGeofenceManager; each value counts only if the object also
     * implements GeofenceManager, and the recorder is preferred when it is ready.
     */
    public static void setLocationRecorder(ProxiSdk sdk, LocationRecorder locationRecorder) {
        sdk.locationRecorder = locationRecorder;
    }

    public static void setGson(ProxiSdk sdk, Gson gson) {
        sdk.gson = gson;
    }

    public static void setCacheGson(ProxiSdk sdk, Gson cacheGson) {
        sdk.cacheGson = cacheGson;
    }

    public static void setPlatform(ProxiSdk sdk, Platform platform) {
        sdk.platform = platform;
    }

    public static void setBleScanner(ProxiSdk sdk, BleScanner bleScanner) {
        sdk.bleScanner = bleScanner;
    }

    /**
     * enterForeground calls reportConsent on this each time the application comes to the
     * foreground.
     */
    public static void setGeoManager(ProxiSdk sdk, LocationConsentReporter geoManager) {
        sdk.geoManager = geoManager;
    }

    /**
     * deliver serializes message actions to JSON with this before enqueueing them.
     */
    public static void setProxiApi(ProxiSdk sdk, JsonSerializer proxiApi) {
        sdk.proxiApi = proxiApi;
    }

    public static void setLocationStore(ProxiSdk sdk, LocationRecorder locationStore) {
        sdk.locationStore = locationStore;
    }

    /**
     * Leaving the config null keeps enabled() true.
     */
    public static void setConfig(ProxiSdk sdk, ProxiSdkSettings config) {
        sdk.config = config;
    }

    /**
     * prepareScanner, startScanning, stopScanning and updateSettings all use this manager.
     */
    public static void setWifiLocationManager(ProxiSdk sdk, WiFiLocationManager wifiLocationManager) {
        sdk.wifiLocationManager = wifiLocationManager;
    }

    public static void setNotificationManager(ProxiSdk sdk, NotificationManager notificationManager) {
        sdk.notificationManager = notificationManager;
    }

    public static void setMobileServices(ProxiSdk sdk, MobileServices mobileServices) {
        sdk.mobileServices = mobileServices;
    }

    /**
     * enterForeground and enterBackground store the foreground flag here.
     */
    public static void setSdkCore(ProxiSdk sdk, SdkCore sdkCore) {
        sdk.sdkCore = sdkCore;
    }

    /**
     * updateSettings passes each newly loaded geofence list to this store.
     */
    public static void setGeofenceStore(ProxiSdk sdk, GeofenceRepository geofenceStore) {
        sdk.geofenceStore = geofenceStore;
    }
}
