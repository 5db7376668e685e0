package app.di3;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.analytics2.FirebaseAnalyticsManager;

/**
 * Supplies FirebaseAnalytics from AnalyticsModule.provideFirebaseAnalytics, which takes the
 * FirebaseAnalyticsManager as its input.
 */
public final class FirebaseAnalyticsFactory implements N5.c_2 {
   private final AnalyticsModule component;
   private final p6.a_2 infoProvider;

   public FirebaseAnalyticsFactory(AnalyticsModule component, p6.a_2 infoProvider) {
      this.component = component;
      this.infoProvider = infoProvider;
   }

   public static FirebaseAnalyticsFactory create(AnalyticsModule component, p6.a_2 infoProvider) {
      return new FirebaseAnalyticsFactory(component, infoProvider);
   }

   public static FirebaseAnalytics provideAnalytics(AnalyticsModule component, FirebaseAnalyticsManager manager) {
      return (FirebaseAnalytics)N5.e_2.f(component.provideFirebaseAnalytics(manager));
   }

   @Override
   public FirebaseAnalytics get() {
      // infoProvider must yield a FirebaseAnalyticsManager, or this cast throws
      // ClassCastException.
      return provideAnalytics(this.component, (FirebaseAnalyticsManager)this.infoProvider.get());
   }
}
