package app.di3;

import adsdk.AdSdk;
import app.externalurl.ExternalUrlRunner;

public abstract class AdStorageFactory implements N5.c_2 {
   /**
    * Yields the AdSdk's tracker as the ExternalUrlRunner.
    */
   public static ExternalUrlRunner provideAdStorage(CoreModule module, AdSdk adServer) {
      return (ExternalUrlRunner)N5.e_2.f(module.provideAdStorage(adServer));
   }
}
