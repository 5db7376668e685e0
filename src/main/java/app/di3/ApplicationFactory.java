/*
 * Wraps AppModule.provideApplication as a provider. Each get() returns the Application the module
 * was built with, and the static helper throws if that Application was null.
 */
package app.di3;

import android.app.Application;

public final class ApplicationFactory implements dagger.internal.Factory {
   private final AppModule module;

   public ApplicationFactory(AppModule module) {
      this.module = module;
   }

   public static ApplicationFactory create(AppModule module) {
      return new ApplicationFactory(module);
   }

   public static Application provideApplication(AppModule module) {
      return (Application)dagger.internal.Preconditions.checkNotNullFromProvides(module.provideApplication());
   }

   @Override
   public Application get() {
      return provideApplication(this.module);
   }
}
