/*
 * One method taking a value and a Kotlin Continuation, returning an Object.
 */
package coroutines;

import kotlin.coroutines.Continuation;

public interface Resumable {
    Object resume(Object obj, Continuation continuation);
}
