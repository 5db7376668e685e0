/*
 * Supplies the GeofenceManager built by AppModule.createLocation. That is a DummyGeofenceManager
 * when the SDK is disabled or no vendor location services exist; otherwise it is a Huawei or
 * Google location manager fed a LocationMonitor. get() pulls eight values from raw providers,
 * casts them and hands them to the static provideLocation, which calls the module and rejects
 * null. Nothing is cached, so each get() selects and builds anew. Unlike GeoLocationFactory, the
 * settings provider comes before the GeofenceResolver provider.
 */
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

public final class LocationFactory implements dagger.internal.Factory {

    private final AppModule module;
    private final javax.inject.Provider contextProvider;
    private final javax.inject.Provider settingsManagerProvider;
    private final javax.inject.Provider preferencesProvider;
    private final javax.inject.Provider jsonSerializerProvider;
    private final javax.inject.Provider permissionCheckerProvider;
    /**
     * Supplies the LocationMonitor for the Huawei or Google location manager; it is not passed to
     * DummyGeofenceManager.
     */
    private final javax.inject.Provider locationMonitorProvider;
    /**
     * Supplies the ProxiSdkSettings whose enabled flag createLocation checks before anything else.
     */
    private final javax.inject.Provider configProvider;
    /**
     * Its value is cast to GeofenceResolver and passed last, as createLocation's geoConfig
     * parameter.
     */
    private final javax.inject.Provider geoConfigProvider;

    /**
     * Callers must follow this parameter order, in which configProvider precedes
     * geoConfigProvider. Both are raw Providers, so swapping them still compiles and only fails
     * with ClassCastException when get() runs.
     */
    public LocationFactory(AppModule module, javax.inject.Provider contextProvider, javax.inject.Provider settingsManagerProvider, javax.inject.Provider preferencesProvider, javax.inject.Provider jsonSerializerProvider, javax.inject.Provider permissionCheckerProvider, javax.inject.Provider locationMonitorProvider, javax.inject.Provider configProvider, javax.inject.Provider geoConfigProvider) {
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

    public static LocationFactory create(AppModule module, javax.inject.Provider contextProvider, javax.inject.Provider settingsManagerProvider, javax.inject.Provider preferencesProvider, javax.inject.Provider jsonSerializerProvider, javax.inject.Provider permissionCheckerProvider, javax.inject.Provider locationMonitorProvider, javax.inject.Provider configProvider, javax.inject.Provider geoConfigProvider) {
        return new LocationFactory(module, contextProvider, settingsManagerProvider, preferencesProvider, jsonSerializerProvider, permissionCheckerProvider, locationMonitorProvider, configProvider, geoConfigProvider);
    }

    /**
     * checkNotNull throws NullPointerException with this message on a null result; every branch of
     * createLocation constructs a new object.
     */
    public static GeofenceManager provideLocation(AppModule module, Context context, SettingsManager settingsManager, SharedPreferences prefs, JsonSerializer jsonSerializer, PermissionChecker permissionChecker, LocationMonitor locationMonitor, ProxiSdkSettings sdkSettings, GeofenceResolver geoConfig) {
        return (GeofenceManager) dagger.internal.Preconditions.checkNotNull(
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
        // Providers are called left to right in argument order on each invocation.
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
