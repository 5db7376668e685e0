package coroutines;

import kotlin.Unit;

abstract class SuspendRunner {
    public static final Object runBlock(Resumable rc, SuspendBlock block, kotlin.coroutines.Continuation completion) {
        // Resume rc first, then invoke the block with that same rc.
        ContinuationsKt.resumeNow(rc);
        Object out = block.invoke(rc, completion);
        // the suspension marker is passed through, any other result becomes the unit value
        return out == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? out : Unit.INSTANCE;
    }
}
