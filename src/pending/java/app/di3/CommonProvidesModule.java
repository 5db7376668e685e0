package app.di3;

import app.intent.ActivityResolver;
import app.intent.IntentFactory;

public abstract class CommonProvidesModule implements N5.c_2 {
   /**
    * Delegates to NavigationModule.provideNewspapersIntentFactory and passes the resolver through
    * unchanged.
    */
   public static IntentFactory provideCommon(NavigationModule module, ActivityResolver resolver) {
      return (IntentFactory)N5.e_2.f(module.provideNewspapersIntentFactory(resolver));
   }
}
