package coroutines;

/**
 * Invoked with a Resumable target and a continuation; its result is untyped.
 */
public interface SuspendBlock {
    Object invoke(Resumable resumable, v6.d_2 continuation);
}
