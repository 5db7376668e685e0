/*
 * Block run with a Resumable target and a Continuation, returning an Object.
 */
package coroutines;

import kotlin.coroutines.Continuation;

public interface SuspendBlock {
    Object invoke(Resumable resumable, Continuation continuation);
}
