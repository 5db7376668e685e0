/*
 * Static access to CoreModule.provideAdStorage, which returns the tracker held by an AdSdk as an
 * ExternalUrlRunner; a null result is rejected.
 */
package app.di3;

import adsdk.AdSdk;
import app.externalurl.ExternalUrlRunner;

public abstract class AdStorageFactory implements dagger.internal.Factory {
   public static ExternalUrlRunner provideAdStorage(CoreModule module, AdSdk adServer) {
      return (ExternalUrlRunner)dagger.internal.Preconditions.checkNotNullFromProvides(module.provideAdStorage(adServer));
   }
}
