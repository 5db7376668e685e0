/*
 * Obtains the platform LocationManager through AppModule.getLocationManager, passing a Context
 * fetched from its provider when get() is called. Its output has the type of the LocationManager
 * input that LocationMonitorFactory takes.
 */
package app.di4;

import android.content.Context;
import android.location.LocationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The platform LocationManager. Caches nothing; SdkComponent decides what is kept.
 */
public final class LocationManagerFactory implements Factory<LocationManager> {
    private final AppModule module;
    private final Provider<Context> contextProvider;

    public LocationManagerFactory(AppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static LocationManagerFactory create(AppModule module, Provider<Context> contextProvider) {
        return new LocationManagerFactory(module, contextProvider);
    }

    @Override
    public LocationManager get() {
        // The Context is fetched per call, so the factory itself never holds one.
        return Preconditions.checkNotNull(module.getLocationManager(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
