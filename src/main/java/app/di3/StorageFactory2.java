/*
 * Provider over StorageModule2.provideStorage. Every get() returns a new ApiConfig, because the
 * module constructs one on each call, and a null one would throw.
 */
package app.di3;

import pl.brilevio.brilevio.storage.ApiConfig;

public final class StorageFactory2 implements dagger.internal.Factory {
   private final StorageModule2 module;

   public StorageFactory2(StorageModule2 module) {
      this.module = module;
   }

   public static StorageFactory2 create(StorageModule2 module) {
      return new StorageFactory2(module);
   }

   public static ApiConfig provideStorage(StorageModule2 module) {
      return (ApiConfig)dagger.internal.Preconditions.checkNotNullFromProvides(module.provideStorage());
   }

   @Override
   public ApiConfig get() {
      return provideStorage(this.module);
   }
}
