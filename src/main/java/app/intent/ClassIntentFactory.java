/*
 * Builds intents that are returned only when one of the activities resolving them is the given
 * class, matched by name. Otherwise the factory yields null.
 */
package app.intent;

import android.content.Intent;

import util.Condition;

public class ClassIntentFactory extends ValidatedIntentFactory {

   public ClassIntentFactory(final ActivityResolver activityResolver, final Class clazz,
                             String action, int... intentFlags) {
      super(action, new Condition() {
         @Override
         public boolean isMet(Object e) {
            return activityResolver.isHandledBy((Intent) e, clazz);
         }
      }, intentFlags);
   }
}
