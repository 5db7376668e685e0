/*
 * Static access to QueueModule.provideQueueD, which chains four IntentFactory instances into one,
 * in argument order; a null result is rejected.
 */
package app.di3;

import app.intent.IntentFactory;

public abstract class QueueDFactory implements dagger.internal.Factory {
   public static IntentFactory provideQueueD(QueueModule module, IntentFactory first, IntentFactory second, IntentFactory third, IntentFactory fourth) {
      return (IntentFactory)dagger.internal.Preconditions.checkNotNullFromProvides(module.provideQueueD(first, second, third, fourth));
   }
}
