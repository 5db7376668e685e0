/*
 * Static access to NavigationModule.provideNewspapersIntentFactory, which turns an
 * ActivityResolver into an IntentFactory; a null result is rejected.
 */
package app.di3;

import app.intent.ActivityResolver;
import app.intent.IntentFactory;

public abstract class CommonProvidesModule implements dagger.internal.Factory {
   public static IntentFactory provideCommon(NavigationModule module, ActivityResolver resolver) {
      return (IntentFactory)dagger.internal.Preconditions.checkNotNullFromProvides(module.provideNewspapersIntentFactory(resolver));
   }
}
