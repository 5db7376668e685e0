package loading;

import java.util.List;

import app.feed.loading.ContextCache;

/**
 * A stored feed section's cache: the folder paging state, the context rows fetched for it, and
 * how many extra items (banner, widget) were inserted into its first page.
 */
public class SectionCache extends FolderCache implements ContextCache {
    private List contexts;
    private boolean fresh;
    private int size;

    @Override
    public List getCached() {
        return contexts;
    }

    @Override
    public void setCached(List contexts) {
        this.contexts = contexts;
    }

    /** True once the extra items were inserted, so later pages don't insert them again. */
    public boolean isFresh() {
        return fresh;
    }

    public void setFresh(boolean fresh) {
        this.fresh = fresh;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    @Override
    public void refresh() {
        super.refresh();
        contexts = null;
        fresh = false;
        size = 0;
    }
}
