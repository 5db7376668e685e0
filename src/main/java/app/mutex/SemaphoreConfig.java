package app.mutex;

import kotlinx.coroutines.internal.Symbol;
import kotlinx.coroutines.internal.SystemPropsKt;

/**
 * The two semaphore constants SemaphoreSegment reads. kotlinx.coroutines keeps them private in
 * SemaphoreKt (SEGMENT_SIZE, TAKEN), so this copy holds its own, read and named the same way.
 */
final class SemaphoreConfig {
    private static final int SEGMENT_SIZE = SystemPropsKt.systemProp("kotlinx.coroutines.semaphore.segmentSize", 16, 1, Integer.MAX_VALUE);
    private static final Symbol TAKEN = new Symbol("TAKEN");

    private SemaphoreConfig() {}

    static int getSegmentSize() {
        return SEGMENT_SIZE;
    }

    static Symbol getTakenMarker() {
        return TAKEN;
    }
}
