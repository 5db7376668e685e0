/*
 * Declares a lifecycle contract whose value accessors all return untyped Object, leaving callers
 * to cast.
 */
package callbacks;

public interface ResourceController {
    void prepare();

    void release();

    Object currentValue();

    Object pendingValue();

    void reset();

    Object newSnapshot();
}
