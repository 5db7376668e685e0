package app.di3;

import android.content.Context;

import network.ConfigCallback;

/**
 * Supplies the ConfigCallback, backed by the DataStorage instance obtained from the provider's
 * Context.
 */
public final class LocationProviderFactory implements N5.c_2 {
   private final CoreModule module;
   private final p6.a_2 contextProvider;

   public LocationProviderFactory(CoreModule module, p6.a_2 contextProvider) {
      this.module = module;
      this.contextProvider = contextProvider;
   }

   public static LocationProviderFactory create(CoreModule module, p6.a_2 contextProvider) {
      return new LocationProviderFactory(module, contextProvider);
   }

   public static ConfigCallback provideLocationProvider(CoreModule module, Context context) {
      return (ConfigCallback)N5.e_2.f(module.provideLocationProvider(context));
   }

   @Override
   public ConfigCallback get() {
      // The provider must yield a Context, or ClassCastException is thrown.
      return provideLocationProvider(this.module, (Context)this.contextProvider.get());
   }
}
