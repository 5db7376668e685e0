/*
 * Dagger factory for the LocationSource. get() resolves the Context, PermissionChecker and
 * SettingsManager providers and passes them to provideLocationSource. That method calls the static
 * LocationSourceModule.createLocationSource and rejects a null result with NullPointerException.
 * Unlike the database factories, it needs no module instance because the module method is static.
 */
package app.di4;

import android.content.Context;

import cloud.priravo.sdk.location.LocationSource;
import cloud.priravo.sdk.settings.SettingsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.device.PermissionChecker;

public final class LocationSourceFactory implements Factory<LocationSource> {
  private final Provider<Context> contextProvider;

  private final Provider<PermissionChecker> permissionCheckerProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  public LocationSourceFactory(Provider<Context> contextProvider, Provider<PermissionChecker> permissionCheckerProvider,
      Provider<SettingsManager> settingsManagerProvider) {
    this.contextProvider = contextProvider;
    this.permissionCheckerProvider = permissionCheckerProvider;
    this.settingsManagerProvider = settingsManagerProvider;
  }

  @Override
  public LocationSource get() {
    // All three providers are resolved before the module picks a source, so the checker and the
    // settings manager are built even when NoopLocationSource is returned and takes neither.
    return provideLocationSource(contextProvider.get(), permissionCheckerProvider.get(), settingsManagerProvider.get());
  }

  public static LocationSourceFactory create(Provider<Context> contextProvider,
      Provider<PermissionChecker> permissionCheckerProvider, Provider<SettingsManager> settingsManagerProvider) {
    return new LocationSourceFactory(contextProvider, permissionCheckerProvider, settingsManagerProvider);
  }

  public static LocationSource provideLocationSource(Context context, PermissionChecker checker,
      SettingsManager settingsManager) {
    // checkNotNull only guards against a null return; an exception thrown inside
    // createLocationSource passes through unchanged.
    return Preconditions.checkNotNull(LocationSourceModule.createLocationSource(context, checker, settingsManager), "Cannot return null from a non-@Nullable @Provides method");
  }

}
