/*
 * Supplies a GeofenceManager through AppModule.createGeoLocation. That method returns a dummy
 * manager when the SDK is disabled and otherwise a Huawei- or Google-backed geofence manager.
 * get() resolves all seven providers on each call, casts each raw value to its parameter type and
 * passes them on. The static provideGeoLocation does the same with values that are already
 * resolved and rejects a null result. No instance is kept, so each get() makes a fresh selection
 * and builds a new manager.
 */
package app.di4;

import android.content.Context;
import android.content.SharedPreferences;

import app.device.PermissionChecker;
import cloud.priravo.JsonSerializer;
import cloud.priravo.ProxiSdkSettings;
import cloud.priravo.sdk.location.GeofenceManager;
import cloud.priravo.sdk.location.GeofenceResolver;
import cloud.priravo.sdk.settings.SettingsManager;

public final class GeoLocationFactory implements dagger.internal.Factory {

    private final AppModule module;
    private final javax.inject.Provider contextProvider;
    private final javax.inject.Provider settingsManagerProvider;
    private final javax.inject.Provider preferencesProvider;
    private final javax.inject.Provider jsonSerializerProvider;
    private final javax.inject.Provider permissionCheckerProvider;
    /**
     * Its value is cast to GeofenceResolver and passed as createGeoLocation's geofenceResolver
     * argument.
     */
    private final javax.inject.Provider geoConfigProvider;
    /**
     * Supplies the ProxiSdkSettings whose enabled flag decides whether a DummyGeofenceManager is
     * returned.
     */
    private final javax.inject.Provider configProvider;

    public GeoLocationFactory(AppModule module, javax.inject.Provider contextProvider, javax.inject.Provider settingsManagerProvider, javax.inject.Provider preferencesProvider, javax.inject.Provider jsonSerializerProvider, javax.inject.Provider permissionCheckerProvider, javax.inject.Provider geoConfigProvider, javax.inject.Provider configProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.settingsManagerProvider = settingsManagerProvider;
        this.preferencesProvider = preferencesProvider;
        this.jsonSerializerProvider = jsonSerializerProvider;
        this.permissionCheckerProvider = permissionCheckerProvider;
        this.geoConfigProvider = geoConfigProvider;
        this.configProvider = configProvider;
    }

    public static GeoLocationFactory create(AppModule module, javax.inject.Provider contextProvider, javax.inject.Provider settingsManagerProvider, javax.inject.Provider preferencesProvider, javax.inject.Provider jsonSerializerProvider, javax.inject.Provider permissionCheckerProvider, javax.inject.Provider geoConfigProvider, javax.inject.Provider configProvider) {
        return new GeoLocationFactory(module, contextProvider, settingsManagerProvider, preferencesProvider, jsonSerializerProvider, permissionCheckerProvider, geoConfigProvider, configProvider);
    }

    /**
     * Arguments follow createGeoLocation's order, with the settings last, and a null result is
     * rejected with NullPointerException.
     */
    public static GeofenceManager provideGeoLocation(AppModule module, Context context, SettingsManager settingsManager, SharedPreferences prefs, JsonSerializer jsonSerializer, PermissionChecker permissionChecker, GeofenceResolver geofenceResolver, ProxiSdkSettings config) {
        return (GeofenceManager) dagger.internal.Preconditions.checkNotNull(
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
        // Each provider is called in argument order on every get(), and none of the values are
        // cached.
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
