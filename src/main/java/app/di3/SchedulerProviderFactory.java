package app.di3;

import schedulers.SchedulerProvider;

/**
 * Static bridge to the package-private ConfigModule2.provideConfig, for the app component
 * outside this package.
 */
public abstract class SchedulerProviderFactory implements dagger.internal.Factory {
   public static SchedulerProvider provideConfig(ConfigModule2 module) {
      return (SchedulerProvider)dagger.internal.Preconditions.checkNotNullFromProvides(module.provideConfig());
   }
}
