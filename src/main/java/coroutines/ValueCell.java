/*
 * Joins SuspendBlock and Resumable with a readable, writable value; createMutableState returns
 * one.
 */
package coroutines;

public interface ValueCell extends SuspendBlock, Resumable {
    Object getValue();

    void setValue(Object obj);
}
