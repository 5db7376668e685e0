package app.di3;

import app.analytics2.FirebaseAnalyticsManager;
import pl.brilevio.brilevio.stats.StatsManager;

/**
 * Supplies the FirebaseAnalyticsManager that AnalyticsModule.provideFirebaseWrapper builds around
 * the given StatsManager.
 */
public final class StatsProviderFactory implements N5.c_2 {
   private final AnalyticsModule component;
   private final p6.a_2 statsManagerProvider;

   public StatsProviderFactory(AnalyticsModule component, p6.a_2 statsManagerProvider) {
      this.component = component;
      this.statsManagerProvider = statsManagerProvider;
   }

   public static StatsProviderFactory create(AnalyticsModule component, p6.a_2 statsManagerProvider) {
      return new StatsProviderFactory(component, statsManagerProvider);
   }

   public static FirebaseAnalyticsManager provideStats(AnalyticsModule component, StatsManager manager) {
      return (FirebaseAnalyticsManager)N5.e_2.f(component.provideFirebaseWrapper(manager));
   }

   @Override
   public FirebaseAnalyticsManager get() {
      // The provider must yield a StatsManager, or the cast throws ClassCastException.
      return provideStats(this.component, (StatsManager)this.statsManagerProvider.get());
   }
}
