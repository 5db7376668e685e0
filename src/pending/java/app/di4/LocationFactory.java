package app.di4;

import android.content.Context;
import android.content.SharedPreferences;

import app.device.PermissionChecker;
import cloud.priravo.JsonSerializer;
import cloud.priravo.ProxiSdkSettings;
import cloud.priravo.sdk.location.GeofenceManager;
import cloud.priravo.sdk.location.GeofenceResolver;
import cloud.priravo.sdk.location.LocationMonitor;
import cloud.priravo.sdk.settings.SettingsManager;

/**
 * Supplies the location-based GeofenceManager, which also needs a LocationMonitor. The SDK
 * settings come before the GeofenceResolver here, the reverse of GeoLocationFactory.
 */
public final class LocationFactory implements N5.c_2 {

    private final AppModule module;
    private final p6.a_2 contextProvider;
    private final p6.a_2 settingsManagerProvider;
    private final p6.a_2 preferencesProvider;
    private final p6.a_2 jsonSerializerProvider;
    private final p6.a_2 permissionCheckerProvider;
    private final p6.a_2 locationMonitorProvider;
    private final p6.a_2 configProvider;
    private final p6.a_2 geoConfigProvider;

    /**
     * The order is context, settings manager, preferences, serializer, permission checker,
     * location monitor, SDK settings, geofence resolver. It follows createLocation's parameters,
     * so providers copied from GeoLocationFactory must be reordered.
     */
    public LocationFactory(AppModule module, p6.a_2 contextProvider, p6.a_2 settingsManagerProvider, p6.a_2 preferencesProvider, p6.a_2 jsonSerializerProvider, p6.a_2 permissionCheckerProvider, p6.a_2 locationMonitorProvider, p6.a_2 configProvider, p6.a_2 geoConfigProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.settingsManagerProvider = settingsManagerProvider;
        this.preferencesProvider = preferencesProvider;
        this.jsonSerializerProvider = jsonSerializerProvider;
        this.permissionCheckerProvider = permissionCheckerProvider;
        this.locationMonitorProvider = locationMonitorProvider;
        this.configProvider = configProvider;
        this.geoConfigProvider = geoConfigProvider;
    }

    public static LocationFactory create(AppModule module, p6.a_2 contextProvider, p6.a_2 settingsManagerProvider, p6.a_2 preferencesProvider, p6.a_2 jsonSerializerProvider, p6.a_2 permissionCheckerProvider, p6.a_2 locationMonitorProvider, p6.a_2 configProvider, p6.a_2 geoConfigProvider) {
        return new LocationFactory(module, contextProvider, settingsManagerProvider, preferencesProvider, jsonSerializerProvider, permissionCheckerProvider, locationMonitorProvider, configProvider, geoConfigProvider);
    }

    public static GeofenceManager provideLocation(AppModule module, Context context, SettingsManager settingsManager, SharedPreferences prefs, JsonSerializer jsonSerializer, PermissionChecker permissionChecker, LocationMonitor locationMonitor, ProxiSdkSettings sdkSettings, GeofenceResolver geoConfig) {
        // createLocation falls back to NoOpGeofenceManager on every path that lacks services, so
        // it never returns null.
        return (GeofenceManager) N5.e_2.c(
                module.createLocation(
                        context,
                        settingsManager,
                        prefs,
                        jsonSerializer,
                        permissionChecker,
                        locationMonitor,
                        sdkSettings,
                        geoConfig
                ),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public GeofenceManager get() {
        // configProvider is cast to ProxiSdkSettings and geoConfigProvider to GeofenceResolver, in
        // createLocation's order.
        return provideLocation(
                module,
                (Context) contextProvider.get(),
                (SettingsManager) settingsManagerProvider.get(),
                (SharedPreferences) preferencesProvider.get(),
                (JsonSerializer) jsonSerializerProvider.get(),
                (PermissionChecker) permissionCheckerProvider.get(),
                (LocationMonitor) locationMonitorProvider.get(),
                (ProxiSdkSettings) configProvider.get(),
                (GeofenceResolver) geoConfigProvider.get()
        );
    }
}
