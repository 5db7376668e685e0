/*
 * Static access to QueueModule.provideQueueB, which chains three IntentFactory instances into one,
 * in argument order; a null result is rejected.
 */
package app.di3;

import app.intent.IntentFactory;

public abstract class QueueBFactory implements dagger.internal.Factory {
   public static IntentFactory provideQueueB(QueueModule module, IntentFactory first, IntentFactory second, IntentFactory third) {
      return (IntentFactory)dagger.internal.Preconditions.checkNotNullFromProvides(module.provideQueueB(first, second, third));
   }
}
