package coroutines;

import E6.p_2;
import r6.s_2;

final class ContinuationBlock extends BaseSuspendBlock {
    private final p_2 block;

    public ContinuationBlock(p_2 block) {
        this.block = block;
    }

    @Override
    public Object collectInto(Resumable target, v6.d_2 continuation) {
        Object out = this.block.invoke(target, continuation);
        // Same rule as SuspendRunner: the marker passes through, anything else becomes unit.
        return out == w6.b_2.c() ? out : s_2.a;
    }
}
