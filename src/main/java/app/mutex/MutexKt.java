/*
 * Creates kotlinx MutexImpl instances and holds owner marker symbols. The single-type import of
 * the kotlinx Mutex shadows app.mutex.Mutex, so createMutex returns the library type.
 */
package app.mutex;

import kotlinx.coroutines.internal.Symbol;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexImpl;

public abstract class MutexKt {

    private static final Symbol noOwnerMarker = new Symbol("NO_OWNER");
    private static final Symbol alreadyLockedByOwnerMarker = new Symbol("ALREADY_LOCKED_BY_OWNER");

    /**
     * Mask bit 1 means locked was omitted, so mask 1 with true still gives an unlocked mutex.
     */
    public static Mutex createMutex$default(boolean locked, int mask, Object handler) {
        if ((mask & 1) != 0) {
            locked = false;
        }
        return createMutex(locked);
    }

    public static final Mutex createMutex(boolean locked) {
        return new MutexImpl(locked);
    }

    public static final Symbol getNoOwner() {
        return noOwnerMarker;
    }
}
