/*
 * Builds intents that are returned only when the package manager reports at least one activity
 * that can resolve them. If none can, the validated base factory yields null.
 */
package app.intent;

import android.content.Intent;

import util.Condition;

public class ActivityIntentFactory extends ValidatedIntentFactory {

   public ActivityIntentFactory(final ActivityResolver activityResolver,
                                String action, int... intentFlags) {
      super(action, new Condition() {
         @Override
         public boolean isMet(Object e) {
            return activityResolver.hasResolvingActivity((Intent) e);
         }
      }, intentFlags);
   }
}
