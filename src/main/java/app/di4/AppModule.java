/*
 * Holds the construction logic behind the dependency-graph factories: each create or get method
 * builds one SDK or platform object from the dependencies handed to it. Several builders choose
 * the implementation at call time. When ProxiSdkSettings reports the SDK as disabled they return a
 * no-op or dummy object; otherwise they check permissions or which vendor services are present,
 * Huawei first and then Google. The module holds the Application, which it returns as the Context,
 * and the API key, which createResolver stores on each Resolver. Only createNetworkHelper is
 * static, so it can run without a module instance.
 */
package app.di4;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.net.Uri;
import android.preference.PreferenceManager;

import advertising.AdvertisingIdProvider;
import advertising.GoogleAdvertisingIdProvider;
import advertising.HuaweiAdvertisingIdProvider;
import advertising.NoOpAdvertisingIdProvider;
import app.device.BluetoothPlatformImpl;
import app.device.ClockImpl;
import app.device.FileManagerImpl;
import app.device.HandlerManagerImpl;
import app.device.NoOpBluetoothPlatform;
import app.device.PermissionChecker;
import app.device.PlatformIdentifierImpl;
import app.device.PlatformImpl;
import app.net.NoOpTransport;
import app.net.ProxiTransport;
import app.platform.EmptySharedPreferences;
import app.platform.GoogleServices;
import app.platform.HuaweiServices;
import app.platform.MetaDataReader;
import app.prefs.PreferencesBuilder;
import app.prefs.PreferencesLayer;
import app.storage.AppStorage;
import app.storage.impl.AppStorageImpl;

import cloud.priravo.JsonSerializer;
import cloud.priravo.ProxiSdkSettings;
import cloud.priravo.analytics.Analytics;
import cloud.priravo.analytics.database.AnalyticsDatabase;
import cloud.priravo.sdk.ProxiManager;
import cloud.priravo.sdk.ProxiSdk;
import cloud.priravo.sdk.action.Action;
import cloud.priravo.sdk.geo.GoogleGeofenceManager;
import cloud.priravo.sdk.geo.HuaweiGeofenceManager;
import cloud.priravo.sdk.internal.interfaces.BluetoothPlatform;
import cloud.priravo.sdk.internal.interfaces.Clock;
import cloud.priravo.sdk.internal.interfaces.FileManager;
import cloud.priravo.sdk.internal.interfaces.HandlerManager;
import cloud.priravo.sdk.internal.interfaces.Platform;
import cloud.priravo.sdk.internal.interfaces.PlatformIdentifier;
import cloud.priravo.sdk.internal.transport.RetrofitApiServiceImpl;
import cloud.priravo.sdk.internal.transport.interfaces.Transport;
import cloud.priravo.sdk.location.GeofenceManager;
import cloud.priravo.sdk.location.GeofenceResolver;
import cloud.priravo.sdk.location.GoogleLocationManager;
import cloud.priravo.sdk.location.HuaweiLocationManager;
import cloud.priravo.sdk.location.LocationMonitor;
import cloud.priravo.sdk.location.DummyGeofenceManager;
import cloud.priravo.sdk.model.ISO8601TypeAdapter;
import cloud.priravo.sdk.resolver.Resolver;
import cloud.priravo.sdk.scanner.BluetoothScanner;
import cloud.priravo.sdk.scanner.NoOpScanner;
import cloud.priravo.sdk.scanner.Scanner;
import cloud.priravo.sdk.settings.SettingsManager;
import cloud.priravo.sdk.wifi.WiFiLocationManager;
import cloud.priravo.utils.serializers.ActionSerializer;
import cloud.priravo.utils.serializers.UriSerializer;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Date;

public class AppModule {
    /**
     * Returned by getContext, so every Context this module supplies is the application itself
     * rather than an activity.
     */
    private final Application application;

    /**
     * Set once in the constructor and copied onto each Resolver that createResolver builds.
     */
    private final String apiKey;

    public AppModule(Application application, String apiKey) {
        this.application = application;
        this.apiKey = apiKey;
    }

    /**
     * Huawei is checked first, so a device that reports both Huawei and Google services gets the
     * Huawei provider. With neither available, a no-op provider is returned rather than null.
     */
    public static AdvertisingIdProvider createNetworkHelper(Context context) {
        if (HuaweiServices.isHuaweiServicesAvailable(context)) {
            return new HuaweiAdvertisingIdProvider(context);
        } else if (GoogleServices.isGoogleServicesAvailable(context)) {
            return new GoogleAdvertisingIdProvider(context);
        } else {
            return new NoOpAdvertisingIdProvider();
        }
    }

    /**
     * Builds a layered store named "cloud_priravo_preferences_v3" that takes the older
     * "cloud.priravo.preferences" file and the v2 layer as sources, added in that order. If any
     * step throws, callers get an EmptySharedPreferences instead of an exception.
     */
    public SharedPreferences createPreferences(Context context) {
        try {
            final SharedPreferences pref = context.getSharedPreferences("cloud.priravo.preferences", Context.MODE_PRIVATE);
            // Second source: the layer built on the "cloud.priravo.preferences_v2" file.
            final PreferencesLayer prefV2 = new PreferencesBuilder(context)
                    .named("cloud.priravo.preferences_v2")
                    .build();

            return new PreferencesBuilder(context)
                    .named("cloud_priravo_preferences_v3")
                    .addSource(pref)
                    .addSource(prefV2)
                    .build();
        } catch (final Exception e) {
            // Catches every Exception subtype, including runtime exceptions thrown by the
            // builders.
            return new EmptySharedPreferences();
        }
    }

    /**
     * init(context) runs before the manager is returned, so callers never receive one that has
     * skipped that call.
     */
    public WiFiLocationManager createWiFiLocationManager(final Context context, final SharedPreferences prefs) {
        final WiFiLocationManager locationManager = new WiFiLocationManager(prefs);
        locationManager.init(context);
        return locationManager;
    }

    /**
     * The disabled check comes first, so with the SDK off no permission lookup happens at all.
     * With the SDK on, the real platform is returned only if the required permissions are granted
     * at the moment of this call.
     */
    public BluetoothPlatform createBluetoothPlatform(final Context context, final PermissionChecker permissionChecker, final ProxiSdkSettings config) {
        if (!config.isSdkEnabled()) {
            return new NoOpBluetoothPlatform();
        }
        if (permissionChecker.hasRequiredPermissions()) {
            return new BluetoothPlatformImpl(permissionChecker);
        } else {
            return new NoOpBluetoothPlatform();
        }
    }

    public HandlerManager createHandlerManager() {
        return new HandlerManagerImpl();
    }

    public Platform createPlatform(final Context context) {
        return new PlatformImpl(context);
    }

    public PlatformIdentifier createPlatformIdentifier(final Context context, final SharedPreferences prefs) {
        return new PlatformIdentifierImpl(context, prefs);
    }

    /**
     * Returns the Application passed to the constructor; ContextFactory serves this value.
     */
    public Context getContext() {
        return application;
    }

    public ProxiSdk createProxiSdk(Gson gson, SharedPreferences preferences) {
        return new ProxiSdk(gson, preferences);
    }

    /**
     * Passes the arguments straight through, in the same order, to the Analytics constructor.
     */
    public Analytics createAnalytics(Transport transport, Clock clock, HandlerManager handlerManager, SharedPreferences prefs, Gson gson, AnalyticsDatabase analyticsDatabase, Context context) {
        return new Analytics(transport, clock, handlerManager, prefs, gson, analyticsDatabase, context);
    }

    /**
     * Returns the context's default SharedPreferences, not the layered store from
     * createPreferences. PreferencesFactory uses this method.
     */
    public SharedPreferences createDefaultPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Action is registered as a type hierarchy adapter, so ActionSerializer also handles
     * subclasses of Action, while UriSerializer is registered for Uri. Unlike createLenientGson,
     * this builder adds no Date adapter and does not call setLenient.
     */
    public Gson createGson() {
        return new GsonBuilder()
                .registerTypeHierarchyAdapter(Action.class, new ActionSerializer())
                .registerTypeAdapter(Uri.class, new UriSerializer())
                .create();
    }

    public FileManager createFileManager(Context context, Gson gson) {
        return new FileManagerImpl(context, gson);
    }

    /**
     * Disabled SDK or no vendor location services gives DummyGeofenceManager. Otherwise Huawei is
     * preferred over Google, and the chosen geofence manager receives the GeofenceResolver.
     */
    public GeofenceManager createGeoLocation(Context context, SettingsManager settingsManager, SharedPreferences prefs, JsonSerializer jsonSerializer, PermissionChecker permissionChecker, GeofenceResolver geofenceResolver, ProxiSdkSettings sdkSettings) {
        if (!sdkSettings.isSdkEnabled()) {
            // is sdk completely disabled?
            return new DummyGeofenceManager();
        }
        if (HuaweiServices.isHuaweiServicesAvailable(context)) {
            // we have Huawei Location Services
            return new HuaweiGeofenceManager(context, settingsManager, prefs, jsonSerializer, permissionChecker, geofenceResolver);
        } else if (GoogleServices.isGoogleServicesAvailable(context)) {
            // we have Google Location Services
            return new GoogleGeofenceManager(context, settingsManager, prefs, jsonSerializer, permissionChecker, geofenceResolver);
        } else {
            // no location services
            return new DummyGeofenceManager();
        }
    }

    /**
     * Uses the same selection order as createGeoLocation but builds the location-manager variants,
     * which take a LocationMonitor; the return type is still GeofenceManager. sdkSettings comes
     * before geoConfig in the parameter list, and LocationFactory follows that order.
     */
    public GeofenceManager createLocation(Context context, SettingsManager settingsManager, SharedPreferences prefs, JsonSerializer jsonSerializer, PermissionChecker permissionChecker, LocationMonitor locationMonitor, ProxiSdkSettings sdkSettings, GeofenceResolver geoConfig) {
        if (!sdkSettings.isSdkEnabled()) {
            // is sdk completely disabled?
            return new DummyGeofenceManager();
        }
        if (HuaweiServices.isHuaweiServicesAvailable(context)) {
            // we have Huawei Location Services
            return new HuaweiLocationManager(context, settingsManager, prefs, jsonSerializer, permissionChecker, locationMonitor, geoConfig);
        } else if (GoogleServices.isGoogleServicesAvailable(context)) {
            // we have Google Location Services
            return new GoogleLocationManager(context, settingsManager, prefs, jsonSerializer, permissionChecker, locationMonitor, geoConfig);
        } else {
            // no location services
            return new DummyGeofenceManager();
        }
    }

    /**
     * Adds the ISO8601 Date adapter and lenient mode on top of the two adapters that createGson
     * registers.
     */
    public Gson createLenientGson() {
        return new GsonBuilder()
                .registerTypeAdapter(Date.class, ISO8601TypeAdapter.DATE_ADAPTER)
                .registerTypeHierarchyAdapter(Action.class, new ActionSerializer())
                .registerTypeAdapter(Uri.class, new UriSerializer())
                .setLenient()
                .create();
    }

    public ProxiManager createProxiManager(Transport transport, HandlerManager handlerManager, Clock clock, BluetoothPlatform bluetoothPlatform, Resolver resolver) {
        return new ProxiManager(transport, handlerManager, clock, bluetoothPlatform, resolver);
    }

    /**
     * Builds the monitor from whatever LocationManager the caller supplies, together with the
     * settings manager.
     */
    public LocationMonitor createLocationMonitor(LocationManager locationManager, SettingsManager settingsManager) {
        return new LocationMonitor(locationManager, settingsManager);
    }

    /**
     * Looks up the system location service by name on the given context and casts it.
     */
    public LocationManager getLocationManager(Context context) {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Returns a new MetaDataReader built on the context.
     */
    public MetaDataReader createGeoConfig(Context context) {
        return new MetaDataReader(context);
    }

    public PermissionChecker createPermissionChecker(Context context) {
        return new PermissionChecker(context);
    }

    public AppStorage createAppStorage(Context context) {
        return new AppStorageImpl(context);
    }

    public Clock createClock() {
        return new ClockImpl();
    }

    public RetrofitApiServiceImpl createApiService(Context context, Gson gson, PlatformIdentifier platformIdentifier, Resolver resolver) {
        // Uses the context's cache directory and the ProxiTransport base URL setting; only the
        // Gson, identifier and resolver come from the caller.
        return new RetrofitApiServiceImpl(context.getCacheDir(), gson, platformIdentifier, ProxiTransport.getBaseUrl(), resolver);
    }

    /**
     * A real ProxiTransport is returned only when the SDK is enabled and the INTERNET permission
     * is granted; otherwise a NoOpTransport comes back, so callers get a Transport either way. The
     * permission check builds its own PermissionChecker on the application context rather than
     * taking one as a parameter.
     */
    public Transport createTransport(RetrofitApiServiceImpl apiService, Clock clock, FileManager fileManager, ProxiSdkSettings config) {
        if (!config.isSdkEnabled()) {
            return new NoOpTransport();
        }
        if (new PermissionChecker(getContext()).isPermissionGranted(Manifest.permission.INTERNET)) {
            return new ProxiTransport(apiService, clock, fileManager);
        } else {
            return new NoOpTransport();
        }
    }

    /**
     * The key is set right after construction, so every Resolver returned here already carries the
     * module's apiKey.
     */
    public Resolver createResolver(SharedPreferences prefs) {
        Resolver resolver = new Resolver(prefs);
        resolver.setApiKey(apiKey);
        return resolver;
    }

    /**
     * Uses the same gating as createBluetoothPlatform: a disabled SDK or missing permissions give
     * NoOpScanner. The restore-beacon-states flag is read from settingsManager here and passed in
     * as a value, alongside the manager itself.
     */
    public Scanner createScanner(SettingsManager settingsManager, Clock clock, FileManager fileManager, HandlerManager handlerManager, BluetoothPlatform bluetoothPlatform, PermissionChecker permissionChecker, ProxiSdkSettings config) {
        if (!config.isSdkEnabled()) {
            return new NoOpScanner();
        }

        if (permissionChecker.hasRequiredPermissions()) {
            return new BluetoothScanner(settingsManager, settingsManager.isShouldRestoreBeaconStates(), clock, fileManager, handlerManager, bluetoothPlatform);
        } else {
            return new NoOpScanner();
        }
    }

    /**
     * The parameter is a Transport even though it is named apiService. The SettingsManager is
     * built on whichever Transport the caller supplies.
     */
    public SettingsManager createSettingsManager(Transport apiService, FileManager fileManager) {
        return new SettingsManager(apiService, fileManager);
    }
}
