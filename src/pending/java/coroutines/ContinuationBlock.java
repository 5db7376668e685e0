package coroutines;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

final class ContinuationBlock extends BaseSuspendBlock {
    private final Function2 block;

    public ContinuationBlock(Function2 block) {
        this.block = block;
    }

    @Override
    public Object collectInto(Resumable target, v6.d_2 continuation) {
        Object out = this.block.invoke(target, continuation);
        // Same rule as SuspendRunner: the marker passes through, anything else becomes unit.
        return out == w6.b_2.c() ? out : Unit.a;
    }
}
