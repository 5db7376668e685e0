/*
 * Provides FirebaseAnalytics. get() resolves a FirebaseAnalyticsManager from its provider and
 * passes it to AnalyticsModule.provideFirebaseAnalytics, so the analytics object is derived from
 * the manager rather than built fresh here. The static helper throws if the module returns null.
 */
package app.di3;

import com.google.firebase.analytics.FirebaseAnalytics;

import analytics.FirebaseAnalyticsManager;

public final class FirebaseAnalyticsFactory implements dagger.internal.Factory {
   private final AnalyticsModule component;
   private final javax.inject.Provider infoProvider;

   public FirebaseAnalyticsFactory(AnalyticsModule component, javax.inject.Provider infoProvider) {
      this.component = component;
      this.infoProvider = infoProvider;
   }

   public static FirebaseAnalyticsFactory create(AnalyticsModule component, javax.inject.Provider infoProvider) {
      return new FirebaseAnalyticsFactory(component, infoProvider);
   }

   public static FirebaseAnalytics provideAnalytics(AnalyticsModule component, FirebaseAnalyticsManager manager) {
      return (FirebaseAnalytics)dagger.internal.Preconditions.checkNotNullFromProvides(component.provideFirebaseAnalytics(manager));
   }

   @Override
   public FirebaseAnalytics get() {
      // The infoProvider field must supply a FirebaseAnalyticsManager, or this cast fails.
      return provideAnalytics(this.component, (FirebaseAnalyticsManager)this.infoProvider.get());
   }
}
