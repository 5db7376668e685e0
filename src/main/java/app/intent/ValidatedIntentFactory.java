/*
 * Wraps the base intent creation with a condition check. It hands back the intent only when the
 * validator accepts it and null otherwise, so callers must handle null.
 */
package app.intent;

import android.content.Intent;

import util.Condition;

public abstract class ValidatedIntentFactory extends BaseIntentFactory {

   private final Condition validator;

   public ValidatedIntentFactory(String action, Condition validator, int... intentFlags) {
      super(action, intentFlags);
      this.validator = validator;
   }

   @Override
   public Intent createIntent(String url) {
      Intent intent = super.createIntent(url);
      return intent != null && validator.isMet(intent) ? intent : null;
   }
}
