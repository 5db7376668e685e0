package app.di3;

import adsdk.AdSdk;
import app.ads.network.AdRepository;

public abstract class AdServerApiFactory implements N5.c_2 {
   /**
    * Yields the bid client of the given AdSdk through CoreModule.
    */
   public static AdRepository provideAdServerApi(CoreModule module, AdSdk adServer) {
      return (AdRepository)N5.e_2.f(module.provideAdServerApi(adServer));
   }
}
