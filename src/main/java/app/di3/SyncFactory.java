/*
 * Static access to SyncModule.provideSync, which builds a PromptEligibility from rate-dialog
 * storage, user preferences and a Clock; a null result is rejected.
 */
package app.di3;

import app.clock.Clock;
import app.support.PromptEligibility;
import pl.brilevio.brilevio.storage.RateDialogStorage;
import pl.brilevio.brilevio.storage.UserPreferences;

public abstract class SyncFactory implements dagger.internal.Factory {
   public static PromptEligibility provideSync(SyncModule module, RateDialogStorage rateDialogStorage, UserPreferences preferences, Clock clock) {
      return (PromptEligibility)dagger.internal.Preconditions.checkNotNullFromProvides(module.provideSync(rateDialogStorage, preferences, clock));
   }
}
