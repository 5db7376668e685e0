/*
 * Abstract base for yield-style producers: subclasses supply yieldValue for one value and collect
 * for an iterator. collectAll runs collect over the sequence's iterator and returns the suspension
 * marker unchanged, otherwise Unit.
 */
package sequences;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.Unit;
import kotlin.sequences.Sequence;

import java.util.Iterator;

public abstract class SequenceCollector {
    public abstract Object yieldValue(Object value, Continuation completion);

    public final Object collectAll(Sequence sequence, Continuation completion) {
        Object result =  collect(sequence.iterator(), completion);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    public abstract Object collect(Iterator iterator, Continuation completion);
}
