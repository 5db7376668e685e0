package coroutines;

import E6.p_2;

abstract class CoroutineBlockFactory {
    /**
     * Each call wraps block in a new ContinuationBlock; nothing is cached.
     */
    public static final SuspendBlock createBlock(p_2 block) {
        return new ContinuationBlock(block);
    }
}
