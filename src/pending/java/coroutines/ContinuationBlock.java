/*
 * SuspendBlock that runs a Kotlin Function2 on the target and continuation in collectInto. It
 * returns the suspension marker unchanged and Unit for any other result.
 */
package coroutines;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

final class ContinuationBlock extends BaseSuspendBlock {
    private final Function2 block;

    public ContinuationBlock(Function2 block) {
        this.block = block;
    }

    @Override
    public Object collectInto(Resumable target, kotlin.coroutines.Continuation continuation) {
        Object out = this.block.invoke(target, continuation);
        return out == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? out : Unit.INSTANCE;
    }
}
