package app.di3;

import app.clock.Clock;
import app.clock.DefaultClock;

public class ClockModule {
   /**
    * Builds a new DefaultClock on every call and never returns a shared one.
    */
   Clock provideClock() {
      return new DefaultClock();
   }
}
