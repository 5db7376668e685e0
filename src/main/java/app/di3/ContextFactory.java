/*
 * Provider for the application context. Each get() asks AppModule, which returns
 * getApplicationContext() of its Application, and the static helper throws if that value is null.
 */
package app.di3;

import android.content.Context;

public final class ContextFactory implements dagger.internal.Factory {
   private final AppModule module;

   public ContextFactory(AppModule module) {
      this.module = module;
   }

   public static ContextFactory create(AppModule module) {
      return new ContextFactory(module);
   }

   public static Context provideContext(AppModule module) {
      return (Context)dagger.internal.Preconditions.checkNotNullFromProvides(module.provideContext());
   }

   @Override
   public Context get() {
      return provideContext(this.module);
   }
}
