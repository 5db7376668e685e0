/*
 * Lazy sequence that skips the first count elements of another sequence. When the counts add
 * without overflow, drop and take fold into a single DropSequence or a SubSequence window over the
 * source, so chained calls do not stack iterators. Each iterator does its skipping on the first
 * hasNext or next call, and stops early if the source runs out.
 */
package sequences;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.sequences.DropTakeSequence;
import kotlin.sequences.Sequence;
import kotlin.sequences.SubSequence;
import kotlin.sequences.TakeSequence;

import java.util.Iterator;

public final class DropSequence implements Sequence, DropTakeSequence {

    private final int count;
    private final Sequence sequence;

    public DropSequence(Sequence sequence, int count) {
        Intrinsics.checkNotNullParameter(sequence, "sequence");

        this.sequence = sequence;
        this.count = count;

        // Zero is allowed and leaves the source elements unchanged.
        if (this.count < 0)
            throw new IllegalArgumentException(
                    "count must be non-negative, but was ".concat(String.valueOf(this.count)).concat(".").toString()
            );
    }

    /**
     * E.g. dropping 3 and then 2 gives one DropSequence over the source with count 5.
     */
    @Override
    public Sequence drop(int n) {
        // A negative sum means the counts overflowed, so this sequence is wrapped instead of merged
        return this.count + n < 0 ? (Sequence) (new DropSequence(this, n)) : (Sequence) (new DropSequence(this.sequence, n + this.count));
    }

    /**
     * E.g. drop 3 and then take 4 gives the source elements at indexes 3 through 6.
     */
    @Override
    public Sequence take(int n) {
        // As in kotlin's DropSequence: a window over the original sequence unless the counts overflow
        return this.count + n < 0 ? (Sequence) new TakeSequence(this, n) : (Sequence) new SubSequence(this.sequence, this.count, this.count + n);
    }

    @Override
    public Iterator iterator() {
        final class DropIterator implements Iterator, KMappedMarker {
            private final Iterator iterator = DropSequence.getSequence(DropSequence.this).iterator();
            private int remaining;

            {
                // Each iterator keeps its own counter, so every iteration starts skipping from the
                // full count.
                this.remaining = DropSequence.getCount(DropSequence.this);
            }

            /**
             * Runs until the count is used up or the source ends; after that remaining stays at 0
             * and later calls pass straight through.
             */
            private final void skip() {
                while (remaining > 0 && iterator.hasNext()) {
                    iterator.next();
                    --remaining;
                }
            }

            @Override
            public boolean hasNext() {
                skip();
                return iterator.hasNext();
            }

            @Override
            public Object next() {
                skip();
                return iterator.next();
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }

        }
        return new DropIterator();
    }

    public static final int getCount(DropSequence dropSequence) {
        return dropSequence.count;
    }

    public static final Sequence getSequence(DropSequence dropSequence) {
        return dropSequence.sequence;
    }
}
