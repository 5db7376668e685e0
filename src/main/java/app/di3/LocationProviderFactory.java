/*
 * Provides the location ConfigCallback. get() resolves a Context, and CoreModule returns
 * DataStorage.getInstance for it, so the callback is that storage object. A null from either step
 * throws.
 */
package app.di3;

import android.content.Context;

import network.ConfigCallback;

public final class LocationProviderFactory implements dagger.internal.Factory {
   private final CoreModule module;
   private final javax.inject.Provider contextProvider;

   public LocationProviderFactory(CoreModule module, javax.inject.Provider contextProvider) {
      this.module = module;
      this.contextProvider = contextProvider;
   }

   public static LocationProviderFactory create(CoreModule module, javax.inject.Provider contextProvider) {
      return new LocationProviderFactory(module, contextProvider);
   }

   public static ConfigCallback provideLocationProvider(CoreModule module, Context context) {
      return (ConfigCallback)dagger.internal.Preconditions.checkNotNullFromProvides(module.provideLocationProvider(context));
   }

   @Override
   public ConfigCallback get() {
      // A null Context from the provider is rejected inside CoreModule before DataStorage is used.
      return provideLocationProvider(this.module, (Context)this.contextProvider.get());
   }
}
