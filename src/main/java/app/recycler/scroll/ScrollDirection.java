/*
 * The three directions a scroll movement can be classified into.
 */
package app.recycler.scroll;

public enum ScrollDirection {
    UP,
    DOWN,
    SAME
}
