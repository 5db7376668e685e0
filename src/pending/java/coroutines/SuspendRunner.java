package coroutines;

import kotlin.Unit;

abstract class SuspendRunner {
    public static final Object runBlock(Resumable rc, SuspendBlock block, v6.d_2 completion) {
        // Resume rc first, then invoke the block with that same rc.
        ContinuationsKt.resumeNow(rc);
        Object out = block.invoke(rc, completion);
        // the suspension marker is passed through, any other result becomes the unit value
        return out == w6.b_2.c() ? out : Unit.a;
    }
}
