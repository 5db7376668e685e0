/*
 * Provider over ClockModule.provideClock. Each get() goes through the static helper, so every call
 * returns a new Clock, and a null one would throw.
 */
package app.di3;

import app.clock.Clock;

public final class ClockFactory implements dagger.internal.Factory {
   private final ClockModule module;

   public ClockFactory(ClockModule module) {
      this.module = module;
   }

   public static ClockFactory create(ClockModule module) {
      return new ClockFactory(module);
   }

   public static Clock provideClock(ClockModule module) {
      return (Clock)dagger.internal.Preconditions.checkNotNullFromProvides(module.provideClock());
   }

   @Override
   public Clock get() {
      return provideClock(this.module);
   }
}
