/*
 * Paging state that also holds a list offset, a loaded item list and an end-reached flag.
 */
package pagedlist;

import java.util.List;

public class ListPagingState extends PagingState {

    private int offset = 0;
    private boolean endReached;
    private List items;

    @Override
    public void reset() {
        // The parent reset runs first and clears the source, cache and seen items; the
        // list-specific fields are reset after it.
        super.reset();
        setItems(null);
        setEndReached(false);
        setOffset(0);
    }

    public int getOffset() {
        return offset;
    }

    public List getItems() {
        return items;
    }

    public boolean isEndReached() {
        return endReached;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setItems(List items) {
        this.items = items;
    }

    public void setEndReached(boolean endReached) {
        this.endReached = endReached;
    }
}
