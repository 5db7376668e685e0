/*
 * One kotlinx Segment of semaphore slots in an atomic array sized by SemaphoreConfig. The id,
 * previous segment and pointer count go to the base class.
 */
package app.mutex;

import kotlinx.coroutines.internal.Segment;
import kotlinx.coroutines.internal.Symbol;
import kotlin.coroutines.CoroutineContext;

import java.util.concurrent.atomic.AtomicReferenceArray;

final class SemaphoreSegment extends Segment {

    private final AtomicReferenceArray slots = new AtomicReferenceArray(SemaphoreConfig.getSegmentSize());

    public SemaphoreSegment(long id, SemaphoreSegment prev, int pointers) {
        super(id, prev, pointers);
    }

    @Override
    public int getNumberOfSlots() {
        return SemaphoreConfig.getSegmentSize();
    }

    @Override
    public void onCancellation(int index, Throwable cause, CoroutineContext context) {
        // A cancelled slot is overwritten with the taken marker rather than left holding its
        // waiter, and onSlotCleaned then informs the base class.
        Symbol taken = SemaphoreConfig.getTakenMarker();
        getSlots().set(index, taken);
        onSlotCleaned();
    }

    public final AtomicReferenceArray getSlots() {
        return this.slots;
    }

    @Override
    public String toString() {
        return "SemaphoreSegment[id=" + this.id + ", hashCode=" + hashCode() + "]";
    }
}
