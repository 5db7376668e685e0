/*
 * Produces the AdSdk. get() resolves an application context, a DeviceInfoSource, an ApiConfig and
 * a UserAgentSupplier from four providers and passes them to CoreModule.provideAdServer, which
 * configures and builds the SDK. The static helper rejects a null result. AdServerApiFactory,
 * AdStorageFactory and AdServerConfigFactory each take their result out of an AdSdk, so they need
 * one built first.
 */
package app.di3;

import android.content.Context;

import adinfo.DeviceInfoSource;
import adinfo.UserAgentSupplier;
import adsdk.AdSdk;
import pl.brilevio.brilevio.storage.ApiConfig;

public final class AdServerFactory implements dagger.internal.Factory {
   private final CoreModule module;
   private final javax.inject.Provider contextProvider;
   private final javax.inject.Provider infoProvider;
   private final javax.inject.Provider configProvider;
   private final javax.inject.Provider userAgentProvider;

   public AdServerFactory(CoreModule module, javax.inject.Provider contextProvider, javax.inject.Provider infoProvider, javax.inject.Provider configProvider, javax.inject.Provider userAgentProvider) {
      this.module = module;
      this.contextProvider = contextProvider;
      this.infoProvider = infoProvider;
      this.configProvider = configProvider;
      this.userAgentProvider = userAgentProvider;
   }

   public static AdServerFactory create(CoreModule module, javax.inject.Provider contextProvider, javax.inject.Provider infoProvider, javax.inject.Provider configProvider, javax.inject.Provider userAgentProvider) {
      return new AdServerFactory(module, contextProvider, infoProvider, configProvider, userAgentProvider);
   }

   public static AdSdk provideAdServer(CoreModule module, Context context, DeviceInfoSource infoSource, ApiConfig config, UserAgentSupplier userAgent) {
      return (AdSdk)dagger.internal.Preconditions.checkNotNullFromProvides(module.provideAdServer(context, infoSource, config, userAgent));
   }

   @Override
   public AdSdk get() {
      // The config is used only for its test-mode flag, read in CoreModule. The context, info
      // source and user agent go to the SDK builder.
      return provideAdServer(this.module, (Context)this.contextProvider.get(), (DeviceInfoSource)this.infoProvider.get(), (ApiConfig)this.configProvider.get(), (UserAgentSupplier)this.userAgentProvider.get());
   }
}
