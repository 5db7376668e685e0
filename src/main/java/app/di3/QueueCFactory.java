/*
 * Static access to QueueModule.provideQueueC, which wraps one IntentFactory in a new
 * IntentLauncher; a null result is rejected.
 */
package app.di3;

import app.intent.IntentFactory;
import app.intents.IntentLauncher;

public abstract class QueueCFactory implements dagger.internal.Factory {
   public static IntentLauncher provideQueueC(QueueModule module, IntentFactory factory) {
      return (IntentLauncher)dagger.internal.Preconditions.checkNotNullFromProvides(module.provideQueueC(factory));
   }
}
