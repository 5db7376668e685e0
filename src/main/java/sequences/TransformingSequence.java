/*
 * Lazy map over a sequence: each iterator pulls one source element per next call and returns the
 * transformer's result for it. Nothing is computed until next is called, and hasNext only checks
 * the source.
 */
package sequences;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;
import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Iterator;

public final class TransformingSequence implements Sequence
{

    private final Function1 transformer;
    private final Sequence sequence;

    public TransformingSequence(Sequence sequence, Function1 transformer)
    {
        Intrinsics.checkNotNullParameter(sequence, "sequence");
        Intrinsics.checkNotNullParameter(transformer, "transformer");
        this.sequence = sequence;
        this.transformer = transformer;
    }

    @Override
    public Iterator iterator()
    {
        // A fresh source iterator is taken on each iterator call, so the transformer runs again
        // for every pass over this sequence.
        final class TransformingIterator implements Iterator, KMappedMarker {
            private final Iterator iterator;
            {
                iterator = TransformingSequence.getSequence(TransformingSequence.this).iterator();
            }

            @Override
            public boolean hasNext() {
                return iterator.hasNext();
            }

            @Override
            public Object next() {
                // The transformer runs once per next call, and its results are not cached.
                return transformer.invoke(iterator.next());
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }

        }
        return new TransformingIterator();
    }

    public static final Function1 getTransformer(TransformingSequence transformingSequence) {
        return transformingSequence.transformer;
    }

    public static final Sequence getSequence(TransformingSequence transformingSequence) {
        return transformingSequence.sequence;
    }
}
