package app.di3;

import adsdk.AdSdk;
import adsdk.UserAgentSource;

/**
 * Supplies the UserAgentSource, which is the same AdSdk object the provider yields, not a wrapper.
 */
public final class AdServerConfigFactory implements N5.c_2 {
   private final CoreModule module;
   private final p6.a_2 adServerProvider;

   public AdServerConfigFactory(CoreModule module, p6.a_2 adServerProvider) {
      this.module = module;
      this.adServerProvider = adServerProvider;
   }

   public static AdServerConfigFactory create(CoreModule module, p6.a_2 adServerProvider) {
      return new AdServerConfigFactory(module, adServerProvider);
   }

   public static UserAgentSource provideAdServerConfig(CoreModule module, AdSdk adServer) {
      return (UserAgentSource)N5.e_2.f(module.provideAdServerConfig(adServer));
   }

   @Override
   public UserAgentSource get() {
      // The provider must yield an AdSdk, or ClassCastException is thrown.
      return provideAdServerConfig(this.module, (AdSdk)this.adServerProvider.get());
   }
}
