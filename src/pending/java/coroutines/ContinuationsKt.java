/*
 * Static facade whose methods each forward to one helper class. startCoroutine goes through
 * SuspendRunner.runBlock, which first calls resumeNow on the target and then invokes the block.
 * createCoroutine yields a ContinuationBlock through CoroutineBlockFactory.
 */
package coroutines;

import kotlin.jvm.functions.Function2;

public abstract class ContinuationsKt {
    public static final SuspendBlock wrapBlock(SuspendBlock inner, Function2 block) {
        return BlockWrapper.wrap(inner, block);
    }

    public static final Object startCoroutine(Resumable rc, SuspendBlock block, kotlin.coroutines.Continuation completion) {
        return SuspendRunner.runBlock(rc, block, completion);
    }

    public static final void resumeNow(Resumable rc) {
        ResumeHelpers.resumeNow(rc);
    }

    public static final Object runSuspend(SuspendBlock block, kotlin.coroutines.Continuation completion) {
        return SuspendHelpers.runSuspend(block, completion);
    }

    public static final SuspendBlock createCoroutine(Function2 block) {
        return CoroutineBlockFactory.createBlock(block);
    }
}
