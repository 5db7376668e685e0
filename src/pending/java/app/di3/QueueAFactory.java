package app.di3;

import app.intent.IntentFactory;
import app.intents.IntentLauncher;

public abstract class QueueAFactory implements N5.c_2 {
   /**
    * Wraps the given IntentFactory in a new IntentLauncher through QueueModule.
    */
   public static IntentLauncher provideQueueA(QueueModule module, IntentFactory factory) {
      return (IntentLauncher)N5.e_2.f(module.provideQueueA(factory));
   }
}
