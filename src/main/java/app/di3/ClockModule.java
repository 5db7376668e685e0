package app.di3;

import app.clock.Clock;

public class ClockModule {
   /**
    * Builds a new Clock on every call and never returns a shared one.
    */
   Clock provideClock() {
      return new Clock();
   }
}
