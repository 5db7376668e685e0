package app.di3;

import android.content.Context;

import adinfo.DeviceInfoSource;
import adinfo.UserAgentSupplier;
import adsdk.AdSdk;
import pl.brilevio.brilevio.storage.ApiConfig;

/**
 * Supplies AdSdk, with four providers feeding Context, DeviceInfoSource, ApiConfig and
 * UserAgentSupplier in that order.
 */
public final class AdServerFactory implements N5.c_2 {
   private final CoreModule module;
   private final p6.a_2 contextProvider;
   private final p6.a_2 infoProvider;
   private final p6.a_2 configProvider;
   private final p6.a_2 userAgentProvider;

   public AdServerFactory(CoreModule module, p6.a_2 contextProvider, p6.a_2 infoProvider, p6.a_2 configProvider, p6.a_2 userAgentProvider) {
      this.module = module;
      this.contextProvider = contextProvider;
      this.infoProvider = infoProvider;
      this.configProvider = configProvider;
      this.userAgentProvider = userAgentProvider;
   }

   public static AdServerFactory create(CoreModule module, p6.a_2 contextProvider, p6.a_2 infoProvider, p6.a_2 configProvider, p6.a_2 userAgentProvider) {
      return new AdServerFactory(module, contextProvider, infoProvider, configProvider, userAgentProvider);
   }

   public static AdSdk provideAdServer(CoreModule module, Context context, DeviceInfoSource infoSource, ApiConfig config, UserAgentSupplier userAgent) {
      return (AdSdk)N5.e_2.f(module.provideAdServer(context, infoSource, config, userAgent));
   }

   @Override
   public AdSdk get() {
      // Every provider is read on each get() and its result is cast, so a wrong type throws
      // ClassCastException, and each call runs CoreModule.provideAdServer again.
      return provideAdServer(this.module, (Context)this.contextProvider.get(), (DeviceInfoSource)this.infoProvider.get(), (ApiConfig)this.configProvider.get(), (UserAgentSupplier)this.userAgentProvider.get());
   }
}
