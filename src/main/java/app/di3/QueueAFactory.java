/*
 * Static access to QueueModule.provideQueueA, which wraps one IntentFactory in a new
 * IntentLauncher; a null result is rejected.
 */
package app.di3;

import app.intent.IntentFactory;
import app.intents.IntentLauncher;

public abstract class QueueAFactory implements dagger.internal.Factory {
   public static IntentLauncher provideQueueA(QueueModule module, IntentFactory factory) {
      return (IntentLauncher)dagger.internal.Preconditions.checkNotNullFromProvides(module.provideQueueA(factory));
   }
}
