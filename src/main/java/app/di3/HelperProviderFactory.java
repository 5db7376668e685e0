/*
 * Provides a FacebookEventTracker. get() resolves the Application from its provider and passes it
 * to AnalyticsModule.provideAnalyticsReceiver, and the static helper throws if the module returns
 * null. Nothing is cached, so each get() returns whatever the module gives for that Application.
 */
package app.di3;

import android.app.Application;

import app.analytics2.FacebookEventTracker;

public final class HelperProviderFactory implements dagger.internal.Factory {
   private final AnalyticsModule component;
   private final javax.inject.Provider applicationProvider;

   public HelperProviderFactory(AnalyticsModule component, javax.inject.Provider applicationProvider) {
      this.component = component;
      this.applicationProvider = applicationProvider;
   }

   public static HelperProviderFactory create(AnalyticsModule component, javax.inject.Provider applicationProvider) {
      return new HelperProviderFactory(component, applicationProvider);
   }

   public static FacebookEventTracker provideHelper(AnalyticsModule component, Application application) {
      return (FacebookEventTracker)dagger.internal.Preconditions.checkNotNullFromProvides(component.provideAnalyticsReceiver(application));
   }

   @Override
   public FacebookEventTracker get() {
      return provideHelper(this.component, (Application)this.applicationProvider.get());
   }
}
