/*
 * Turns an iterator into a sequence that can be iterated only once. Both helpers wrap sequences in
 * the stdlib ConstrainedOnceSequence, which throws if iterator is asked for a second time.
 */
package sequences;

import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.ConstrainedOnceSequence;
import kotlin.sequences.Sequence;

import java.util.Iterator;

abstract class SequencesKt {
    public static Sequence asSequence(Iterator iterator) {
        Intrinsics.checkNotNullParameter(iterator, "<this>");
        return constrainOnce(new Sequence() {
            @Override
            public Iterator iterator() {
                return iterator;
            }
        });
    }

    /**
     * A sequence that is already constrained is returned as is, so wrapping it twice adds no
     * layer.
     */
    public static final Sequence constrainOnce(Sequence sequence) {
        Intrinsics.checkNotNullParameter(sequence, "<this>");
        return sequence instanceof ConstrainedOnceSequence ? sequence : (Sequence)(new ConstrainedOnceSequence(sequence));
    }
}
