/*
 * Builds the DeviceInfoSource on demand. Each get() pulls a context, an advertising-id source, a
 * location callback, a GDPR toggle and an API config from their providers, then passes them
 * through the static helper to CoreModule.provideAdInfoProvider, which throws if the module
 * returns null. Nothing is cached here, so every get() asks each provider again and returns
 * whatever the module builds from those values.
 */
package app.di3;

import android.content.Context;

import adinfo.DeviceInfoSource;
import network.ConfigCallback;
import pl.brilevio.brilevio.storage.AdvertisingIdProvider;
import pl.brilevio.brilevio.storage.ApiConfig;
import pl.brilevio.brilevio.storage.ToggleSource;

public final class AdInfoProviderFactory implements dagger.internal.Factory {
   private final CoreModule module;
   private final javax.inject.Provider contextProvider;
   private final javax.inject.Provider advertisingIdProvider;
   private final javax.inject.Provider locationProvider;
   private final javax.inject.Provider gdprProvider;
   private final javax.inject.Provider configProvider;

   public AdInfoProviderFactory(CoreModule module, javax.inject.Provider contextProvider, javax.inject.Provider advertisingIdProvider, javax.inject.Provider locationProvider, javax.inject.Provider gdprProvider, javax.inject.Provider configProvider) {
      this.module = module;
      this.contextProvider = contextProvider;
      this.advertisingIdProvider = advertisingIdProvider;
      this.locationProvider = locationProvider;
      this.gdprProvider = gdprProvider;
      this.configProvider = configProvider;
   }

   public static AdInfoProviderFactory create(CoreModule module, javax.inject.Provider contextProvider, javax.inject.Provider advertisingIdProvider, javax.inject.Provider locationProvider, javax.inject.Provider gdprProvider, javax.inject.Provider configProvider) {
      return new AdInfoProviderFactory(module, contextProvider, advertisingIdProvider, locationProvider, gdprProvider, configProvider);
   }

   /**
    * Callable without a factory instance, and takes already-resolved values instead of providers.
    */
   public static DeviceInfoSource provideAdInfoProvider(CoreModule module, Context context, AdvertisingIdProvider advertisingId, ConfigCallback location, ToggleSource gdprDecision, ApiConfig config) {
      return (DeviceInfoSource)dagger.internal.Preconditions.checkNotNullFromProvides(module.provideAdInfoProvider(context, advertisingId, location, gdprDecision, config));
   }

   @Override
   public DeviceInfoSource get() {
      // Each raw Provider is cast to the type of its slot. If two constructor arguments are
      // swapped, the code still compiles but fails here with a ClassCastException.
      return provideAdInfoProvider(this.module, (Context)this.contextProvider.get(), (AdvertisingIdProvider)this.advertisingIdProvider.get(), (ConfigCallback)this.locationProvider.get(), (ToggleSource)this.gdprProvider.get(), (ApiConfig)this.configProvider.get());
   }
}
