/*
 * Produces a LocationMonitor from a LocationManager and a SettingsManager, delegating construction
 * to AppModule.createLocationMonitor. Both inputs come through providers, so a component can pass
 * LocationManagerFactory, which itself needs only a Context, as the LocationManager source and
 * supply settings from any binding it has.
 */
package app.di4;

import android.location.LocationManager;

import cloud.priravo.sdk.location.LocationMonitor;
import cloud.priravo.sdk.settings.SettingsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The last-known-location monitor; it is the SDK's LocationProvider. Caches nothing; SdkComponent decides what is kept.
 */
public final class LocationMonitorFactory implements Factory<LocationMonitor> {
    private final AppModule module;
    private final Provider<LocationManager> locationManagerProvider;
    private final Provider<SettingsManager> settingsManagerProvider;

    public LocationMonitorFactory(AppModule module, Provider<LocationManager> locationManagerProvider, Provider<SettingsManager> settingsManagerProvider) {
        this.module = module;
        this.locationManagerProvider = locationManagerProvider;
        this.settingsManagerProvider = settingsManagerProvider;
    }

    public static LocationMonitorFactory create(AppModule module, Provider<LocationManager> locationManagerProvider, Provider<SettingsManager> settingsManagerProvider) {
        return new LocationMonitorFactory(module, locationManagerProvider, settingsManagerProvider);
    }

    @Override
    public LocationMonitor get() {
        // The LocationManager is resolved before the SettingsManager; if either provider builds
        // its object on demand, that work happens here. A null monitor from the module throws
        // instead of being returned.
        return Preconditions.checkNotNull(module.createLocationMonitor(locationManagerProvider.get(), settingsManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
