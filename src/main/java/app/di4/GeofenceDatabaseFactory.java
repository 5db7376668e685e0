/*
 * Supplies the GeofenceDatabase to the component: get() fetches a Context each time and passes it
 * with the module to provideGeofenceDatabase, which returns the module's database or throws
 * NullPointerException with the given message on null. Each get() builds a new database, so
 * SdkComponent holds this factory behind DoubleCheck in its u provider.
 */
package app.di4;

import android.content.Context;

import cloud.priravo.analytics.database.GeofenceDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GeofenceDatabaseFactory implements Factory<GeofenceDatabase> {
  private final DatabaseModule module;

  private final Provider<Context> contextProvider;

  public GeofenceDatabaseFactory(DatabaseModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public GeofenceDatabase get() {
    return provideGeofenceDatabase(module, contextProvider.get());
  }

  public static GeofenceDatabaseFactory create(DatabaseModule module,
      Provider<Context> contextProvider) {
    return new GeofenceDatabaseFactory(module, contextProvider);
  }

  public static GeofenceDatabase provideGeofenceDatabase(DatabaseModule instance, Context ctx) {
    return Preconditions.checkNotNull(instance.geofenceDatabase(ctx), "Cannot return null from a non-@Nullable @Provides method");
  }

}
