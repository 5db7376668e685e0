/*
 * Supplies the ad SDK's UserAgentSource. get() resolves an AdSdk from its provider, and CoreModule
 * returns that same object, so the result is the SDK instance seen through another interface.
 */
package app.di3;

import adsdk.AdSdk;
import adsdk.UserAgentSource;

public final class AdServerConfigFactory implements dagger.internal.Factory {
   private final CoreModule module;
   private final javax.inject.Provider adServerProvider;

   public AdServerConfigFactory(CoreModule module, javax.inject.Provider adServerProvider) {
      this.module = module;
      this.adServerProvider = adServerProvider;
   }

   public static AdServerConfigFactory create(CoreModule module, javax.inject.Provider adServerProvider) {
      return new AdServerConfigFactory(module, adServerProvider);
   }

   public static UserAgentSource provideAdServerConfig(CoreModule module, AdSdk adServer) {
      return (UserAgentSource)dagger.internal.Preconditions.checkNotNullFromProvides(module.provideAdServerConfig(adServer));
   }

   @Override
   public UserAgentSource get() {
      // Whether this reuses an existing AdSdk or builds another one depends entirely on the
      // provider.
      return provideAdServerConfig(this.module, (AdSdk)this.adServerProvider.get());
   }
}
