/*
 * Callback contract for a scroll tracker: two position queries and a reset.
 */
package app.recycler.scroll;

public interface ScrollCallback {
    boolean isAtEnd();
    boolean isAtStart();
    void reset();
}
