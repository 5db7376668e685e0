/*
 * Makes the SuspendBlock for a Function2 by wrapping it in ContinuationBlock.
 */
package coroutines;

import kotlin.jvm.functions.Function2;

abstract class CoroutineBlockFactory {
    public static final SuspendBlock createBlock(Function2 block) {
        return new ContinuationBlock(block);
    }
}
