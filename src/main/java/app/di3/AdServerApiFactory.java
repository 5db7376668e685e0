/*
 * Static access to CoreModule.provideAdServerApi, which takes the bid client out of an existing
 * AdSdk; a null result is rejected.
 */
package app.di3;

import adsdk.AdSdk;
import app.ads.network.AdRepository;

public abstract class AdServerApiFactory implements dagger.internal.Factory {
   public static AdRepository provideAdServerApi(CoreModule module, AdSdk adServer) {
      return (AdRepository)dagger.internal.Preconditions.checkNotNullFromProvides(module.provideAdServerApi(adServer));
   }
}
