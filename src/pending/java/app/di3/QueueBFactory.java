package app.di3;

import app.intent.IntentFactory;

public abstract class QueueBFactory implements N5.c_2 {
   /**
    * Chains three IntentFactory instances through QueueModule, keeping argument order.
    */
   public static IntentFactory provideQueueB(QueueModule module, IntentFactory first, IntentFactory second, IntentFactory third) {
      return (IntentFactory)N5.e_2.f(module.provideQueueB(first, second, third));
   }
}
