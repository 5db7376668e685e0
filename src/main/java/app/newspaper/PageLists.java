/*
 * Holds two page lists side by side, storing the given references without copying or null checks.
 */
package app.newspaper;

import java.util.List;

public class PageLists {
    private List first;
    private List second;

    public PageLists(List first, List second) {
        this.first = first;
        this.second = second;
    }

    public List getSecond() {
        return second;
    }

    public List getFirst() {
        return first;
    }
}
