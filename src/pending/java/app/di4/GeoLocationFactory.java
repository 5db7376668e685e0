package app.di4;

import android.content.Context;
import android.content.SharedPreferences;

import app.device.PermissionChecker;
import cloud.priravo.JsonSerializer;
import cloud.priravo.ProxiSdkSettings;
import cloud.priravo.sdk.location.GeofenceManager;
import cloud.priravo.sdk.location.GeofenceResolver;
import cloud.priravo.sdk.settings.SettingsManager;

/**
 * Supplies the geofence-based GeofenceManager. The GeofenceResolver comes before the SDK settings
 * here, the reverse of LocationFactory.
 */
public final class GeoLocationFactory implements N5.c_2 {

    private final AppModule module;
    private final p6.a_2 contextProvider;
    private final p6.a_2 settingsManagerProvider;
    private final p6.a_2 preferencesProvider;
    private final p6.a_2 jsonSerializerProvider;
    private final p6.a_2 permissionCheckerProvider;
    private final p6.a_2 geoConfigProvider;
    private final p6.a_2 configProvider;

    /**
     * The order is context, settings manager, preferences, serializer, permission checker,
     * geofence resolver, SDK settings. It must match the casts in get() and the order in
     * createGeoLocation.
     */
    public GeoLocationFactory(AppModule module, p6.a_2 contextProvider, p6.a_2 settingsManagerProvider, p6.a_2 preferencesProvider, p6.a_2 jsonSerializerProvider, p6.a_2 permissionCheckerProvider, p6.a_2 geoConfigProvider, p6.a_2 configProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.settingsManagerProvider = settingsManagerProvider;
        this.preferencesProvider = preferencesProvider;
        this.jsonSerializerProvider = jsonSerializerProvider;
        this.permissionCheckerProvider = permissionCheckerProvider;
        this.geoConfigProvider = geoConfigProvider;
        this.configProvider = configProvider;
    }

    public static GeoLocationFactory create(AppModule module, p6.a_2 contextProvider, p6.a_2 settingsManagerProvider, p6.a_2 preferencesProvider, p6.a_2 jsonSerializerProvider, p6.a_2 permissionCheckerProvider, p6.a_2 geoConfigProvider, p6.a_2 configProvider) {
        return new GeoLocationFactory(module, contextProvider, settingsManagerProvider, preferencesProvider, jsonSerializerProvider, permissionCheckerProvider, geoConfigProvider, configProvider);
    }

    public static GeofenceManager provideGeoLocation(AppModule module, Context context, SettingsManager settingsManager, SharedPreferences prefs, JsonSerializer jsonSerializer, PermissionChecker permissionChecker, GeofenceResolver geofenceResolver, ProxiSdkSettings config) {
        // createGeoLocation returns a NoOpGeofenceManager instead of null when the SDK is disabled
        // or no location services exist.
        return (GeofenceManager) N5.e_2.c(
                module.createGeoLocation(
                        context,
                        settingsManager,
                        prefs,
                        jsonSerializer,
                        permissionChecker,
                        geofenceResolver,
                        config
                ),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public GeofenceManager get() {
        // geoConfigProvider is cast to GeofenceResolver and configProvider to ProxiSdkSettings;
        // swapping them throws ClassCastException.
        return provideGeoLocation(
                module,
                (Context) contextProvider.get(),
                (SettingsManager) settingsManagerProvider.get(),
                (SharedPreferences) preferencesProvider.get(),
                (JsonSerializer) jsonSerializerProvider.get(),
                (PermissionChecker) permissionCheckerProvider.get(),
                (GeofenceResolver) geoConfigProvider.get(),
                (ProxiSdkSettings) configProvider.get()
        );
    }
}
