package app.di3;

import android.app.Application;

import app.analytics2.FacebookEventTracker;

/**
 * Supplies the FacebookEventTracker built by AnalyticsModule.provideAnalyticsReceiver from the
 * Application that the injected provider yields.
 */
public final class HelperProviderFactory implements N5.c_2 {
   private final AnalyticsModule component;
   private final p6.a_2 applicationProvider;

   public HelperProviderFactory(AnalyticsModule component, p6.a_2 applicationProvider) {
      this.component = component;
      this.applicationProvider = applicationProvider;
   }

   public static HelperProviderFactory create(AnalyticsModule component, p6.a_2 applicationProvider) {
      return new HelperProviderFactory(component, applicationProvider);
   }

   public static FacebookEventTracker provideHelper(AnalyticsModule component, Application application) {
      return (FacebookEventTracker)N5.e_2.f(component.provideAnalyticsReceiver(application));
   }

   @Override
   public FacebookEventTracker get() {
      // The provider must yield an Application, or this cast throws ClassCastException.
      return provideHelper(this.component, (Application)this.applicationProvider.get());
   }
}
