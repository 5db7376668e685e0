package app.di3;

import app.clock.Clock;
import app.support.PromptEligibility;
import pl.brilevio.brilevio.storage.RateDialogStorage;
import pl.brilevio.brilevio.storage.UserPreferences;

public abstract class SyncFactory implements N5.c_2 {
   /**
    * Forwards storage, preferences and clock unchanged to SyncModule to build PromptEligibility.
    */
   public static PromptEligibility provideSync(SyncModule module, RateDialogStorage rateDialogStorage, UserPreferences preferences, Clock clock) {
      return (PromptEligibility)N5.e_2.f(module.provideSync(rateDialogStorage, preferences, clock));
   }
}
