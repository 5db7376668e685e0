package app.coroutines;

import app.coroutines2.d_2;
import app.coroutines2.g_2;
import app.coroutines2.h_2;

/**
 * Singleton continuation whose context is h_2.g. resumeWith ignores every result, so resuming it
 * has no effect.
 */
final class EmptyContinuation implements d_2 {
   public static final EmptyContinuation INSTANCE = new EmptyContinuation();
   private static final g_2 EMPTY_CONTEXT;

   @Override
   public g_2 getContext() {
      return EMPTY_CONTEXT;
   }

   @Override
   public void resumeWith(Object result) {
   }

   private EmptyContinuation() {
   }

   static {
      EMPTY_CONTEXT = h_2.g;
   }
}
