/*
 * Builds a new PromptEligibility on each call from the rate-dialog storage, user preferences and
 * Clock it is given.
 */
package app.di3;

import app.clock.Clock;
import app.support.PromptEligibility;
import pl.brilevio.brilevio.storage.RateDialogStorage;
import pl.brilevio.brilevio.storage.UserPreferences;

public class SyncModule {
   PromptEligibility provideSync(RateDialogStorage rateDialogStorage, UserPreferences preferences, Clock clock) {
      return new PromptEligibility(rateDialogStorage, preferences, clock);
   }
}
