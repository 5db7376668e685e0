/*
 * Owner-aware mutex interface whose lock takes a trailing Kotlin Continuation, as suspend
 * functions do when called from Java.
 */
package app.mutex;

import kotlin.coroutines.Continuation;

public interface Mutex {
    boolean isLocked();

    void unlock(Object owner);

    Object lock(Object owner, Continuation continuation);

    public static abstract class Defaults {
        /**
         * Default-argument bridge for unlock: mask bit 1 means owner was omitted, so mask 1 calls
         * unlock(null). A non-null handler is rejected.
         */
        public static void unlock$default(Mutex mutex, Object owner, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: unlock");
            }
            if ((mask & 1) != 0) {
                owner = null;
            }
            mutex.unlock(owner);
        }
    }
}
