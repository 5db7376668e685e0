/*
 * Builds IntentLaunchers around a single IntentFactory, and ChainedIntentResolvers that combine
 * three or four factories into one.
 */
package app.di3;

import app.intent.IntentFactory;
import app.intents.ChainedIntentResolver;
import app.intents.IntentLauncher;

public class QueueModule {
   IntentLauncher provideQueueA(IntentFactory factory) {
      return new IntentLauncher(factory);
   }

   public IntentFactory provideQueueB(IntentFactory first, IntentFactory second, IntentFactory third) {
      return new ChainedIntentResolver(first, second, third);
   }

   /**
    * Built the same way as provideQueueA; the two methods differ only in name.
    */
   IntentLauncher provideQueueC(IntentFactory factory) {
      return new IntentLauncher(factory);
   }

   public IntentFactory provideQueueD(IntentFactory first, IntentFactory second, IntentFactory third, IntentFactory fourth) {
      return new ChainedIntentResolver(first, second, third, fourth);
   }
}
