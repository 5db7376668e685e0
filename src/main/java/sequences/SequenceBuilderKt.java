package sequences;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

abstract class SequenceBuilderKt {
    public static Iterator buildIterator(Function2 block) {
        Intrinsics.checkNotNullParameter(block, "block");
        // The coroutine is created but not started. The stdlib's SequenceBuilderIterator serves as
        // both its receiver and its completion.
        return SequencesKt.iterator(block);
    }

    public static Sequence buildSequence(final Function2 block) {
        Intrinsics.checkNotNullParameter(block, "block");
        // Each iterator() call builds a new coroutine, so every iteration runs the block from the
        // start.
        return (Sequence)(new Sequence() {
            @Override
            public Iterator iterator() {
                return SequenceBuilderKt.buildIterator(block);
            }
        });
    }
}
