package loading;

import app.feed.loading.FolderLoadContext;
import content.FolderContent;
import pagedlist.PagingState;

/**
 * A folder feed's paging state kept across its pages: the folder's content and which entries
 * were already used. refresh() forgets both, so the next page reloads the content.
 */
public class FolderCache extends PagingState implements FolderLoadContext {

    @Override
    public FolderContent getCachedContent() {
        return getSource();
    }

    @Override
    public void setContent(FolderContent content) {
        // New content invalidates the per-entry state of the old one.
        if (content != getSource()) {
            reset();
            setSource(content);
        }
    }

    public void refresh() {
        reset();
    }
}
