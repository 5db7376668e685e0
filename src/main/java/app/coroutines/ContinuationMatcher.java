/*
 * Abstract pair of hooks: test an owner, then pick its continuations.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;

public abstract class ContinuationMatcher {
   public abstract boolean matches(Object owner);

   public abstract Continuation[] selectContinuations(Object owner);
}
