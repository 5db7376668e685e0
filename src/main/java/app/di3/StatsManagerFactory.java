/*
 * Provider over AnalyticsModule.provideStatsManager. Each get() asks the module for a StatsManager
 * through the static helper, which throws if the module returns null. Nothing is cached here.
 */
package app.di3;

import pl.brilevio.brilevio.stats.StatsManager;

public final class StatsManagerFactory implements dagger.internal.Factory {
   private final AnalyticsModule component;

   public StatsManagerFactory(AnalyticsModule component) {
      this.component = component;
   }

   public static StatsManagerFactory create(AnalyticsModule component) {
      return new StatsManagerFactory(component);
   }

   public static StatsManager provideStatsManager(AnalyticsModule component) {
      return (StatsManager)dagger.internal.Preconditions.checkNotNullFromProvides(component.provideStatsManager());
   }

   @Override
   public StatsManager get() {
      return provideStatsManager(this.component);
   }
}
