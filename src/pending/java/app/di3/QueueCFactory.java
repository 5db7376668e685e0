package app.di3;

import app.intent.IntentFactory;
import app.intents.IntentLauncher;

public abstract class QueueCFactory implements N5.c_2 {
   /**
    * Like QueueAFactory, wraps one IntentFactory in an IntentLauncher.
    */
   public static IntentLauncher provideQueueC(QueueModule module, IntentFactory factory) {
      return (IntentLauncher)N5.e_2.f(module.provideQueueC(factory));
   }
}
