package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Singleton continuation whose context is EmptyCoroutineContext.INSTANCE. resumeWith ignores every
 * result, so resuming it has no effect.
 */
final class EmptyContinuation implements Continuation {
   public static final EmptyContinuation INSTANCE = new EmptyContinuation();
   private static final CoroutineContext EMPTY_CONTEXT;

   @Override
   public CoroutineContext getContext() {
      return EMPTY_CONTEXT;
   }

   @Override
   public void resumeWith(Object result) {
   }

   private EmptyContinuation() {
   }

   static {
      EMPTY_CONTEXT = EmptyCoroutineContext.INSTANCE;
   }
}
