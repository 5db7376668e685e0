/*
 * Shared zero-length Continuation array, so callers need not allocate a fresh empty one.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;

public abstract class EmptyContinuations {
   public static final Continuation[] EMPTY = new Continuation[0];
}
