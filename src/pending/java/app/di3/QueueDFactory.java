package app.di3;

import app.intent.IntentFactory;

public abstract class QueueDFactory implements N5.c_2 {
   /**
    * Chains four IntentFactory instances through QueueModule, keeping argument order.
    */
   public static IntentFactory provideQueueD(QueueModule module, IntentFactory first, IntentFactory second, IntentFactory third, IntentFactory fourth) {
      return (IntentFactory)N5.e_2.f(module.provideQueueD(first, second, third, fourth));
   }
}
