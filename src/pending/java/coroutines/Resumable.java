package coroutines;

/**
 * Receives a value along with a continuation and returns an untyped result.
 */
public interface Resumable {
    Object resume(Object obj, v6.d_2 continuation);
}
