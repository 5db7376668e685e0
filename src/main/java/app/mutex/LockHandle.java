/*
 * Lock handle whose await follows the Kotlin convention of a trailing Continuation.
 */
package app.mutex;

import kotlin.coroutines.Continuation;

public interface LockHandle {

    void release();

    Object await(Continuation continuation);
}
