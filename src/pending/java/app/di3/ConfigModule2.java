package app.di3;

import app.scheduler.DefaultSchedulerProvider;
import app.scheduler.SchedulerProvider;

public class ConfigModule2 {
   /**
    * Returns a new DefaultSchedulerProvider as the SchedulerProvider on every call.
    */
   SchedulerProvider provideConfig() {
      return new DefaultSchedulerProvider();
   }
}
