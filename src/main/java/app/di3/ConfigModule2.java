package app.di3;

import schedulers.SchedulerProvider;

public class ConfigModule2 {
   /**
    * Returns a new SchedulerProvider on every call.
    */
   SchedulerProvider provideConfig() {
      return new SchedulerProvider();
   }
}
