/*
 * Provides a FirebaseAnalyticsManager. get() resolves a StatsManager and passes it to
 * AnalyticsModule.provideFirebaseWrapper. FirebaseAnalyticsFactory takes such a manager in turn,
 * so the chain runs from StatsManager to FirebaseAnalyticsManager to FirebaseAnalytics. The static
 * helper throws if the module returns null.
 */
package app.di3;

import analytics.FirebaseAnalyticsManager;
import pl.brilevio.brilevio.stats.StatsManager;

public final class StatsProviderFactory implements dagger.internal.Factory {
   private final AnalyticsModule component;
   private final javax.inject.Provider statsManagerProvider;

   public StatsProviderFactory(AnalyticsModule component, javax.inject.Provider statsManagerProvider) {
      this.component = component;
      this.statsManagerProvider = statsManagerProvider;
   }

   public static StatsProviderFactory create(AnalyticsModule component, javax.inject.Provider statsManagerProvider) {
      return new StatsProviderFactory(component, statsManagerProvider);
   }

   public static FirebaseAnalyticsManager provideStats(AnalyticsModule component, StatsManager manager) {
      return (FirebaseAnalyticsManager)dagger.internal.Preconditions.checkNotNullFromProvides(component.provideFirebaseWrapper(manager));
   }

   @Override
   public FirebaseAnalyticsManager get() {
      return provideStats(this.component, (StatsManager)this.statsManagerProvider.get());
   }
}
