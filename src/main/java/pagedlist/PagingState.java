/*
 * Per-list state shared across page loads: the content source, a per-index cache used by
 * PagedListReader, and a tracker of items already shown.
 */
package pagedlist;

import android.util.SparseArray;

import content.FolderContent;

public class PagingState {

    private SeenItemTracker seen = new SeenItemTracker();
    private FolderContent source;
    /**
     * Created lazily by PagedListReader and kept between pages until reset.
     */
    private SparseArray cache;

    /**
     * Clearing the tracker in place keeps the same SeenItemTracker object for later pages.
     */
    public void reset() {
        setSource(null);
        setCache(null);
        seen.clear();
    }

    SeenItemTracker getSeen() {
        return seen;
    }

    public FolderContent getSource() {
        return source;
    }

    SparseArray getCache() {
        return cache;
    }

    public void setSource(FolderContent source) {
        this.source = source;
    }

    void setCache(SparseArray cache) {
        this.cache = cache;
    }
}
