/*
 * Dagger factory for GeofenceRepository. It holds providers for shared preferences and the
 * geofence database and asks each of them on every get(), so a repository receives whatever
 * instances those providers return at that moment.
 */
package cloud.priravo.sdk.location;

import android.content.SharedPreferences;

import cloud.priravo.analytics.database.GeofenceDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new GeofenceRepository on each get(); SdkComponent keeps one in a DoubleCheck.
 */
public final class GeofenceRepositoryFactory implements Factory<GeofenceRepository> {
    private final Provider<SharedPreferences> preferencesProvider;
    private final Provider<GeofenceDatabase> databaseProvider;

    public GeofenceRepositoryFactory(Provider<SharedPreferences> preferencesProvider, Provider<GeofenceDatabase> databaseProvider) {
        this.preferencesProvider = preferencesProvider;
        this.databaseProvider = databaseProvider;
    }

    public static GeofenceRepositoryFactory create(Provider<SharedPreferences> preferencesProvider, Provider<GeofenceDatabase> databaseProvider) {
        return new GeofenceRepositoryFactory(preferencesProvider, databaseProvider);
    }

    @Override
    public GeofenceRepository get() {
        // The providers are resolved here and not in the constructor, so creating the factory
        // touches neither of them.
        return new GeofenceRepository(preferencesProvider.get(), databaseProvider.get());
    }
}
