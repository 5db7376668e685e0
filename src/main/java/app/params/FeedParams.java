package app.params;

import params.LoadParams;

/**
 * Parameters of a category's (container's) prize feed: the category id and whether the load is a
 * refresh.
 */
public class FeedParams extends LoadParams {
    private final long categoryId;

    public FeedParams(long categoryId, boolean refresh) {
        super(refresh);
        this.categoryId = categoryId;
    }

    public long getCategoryId() {
        return categoryId;
    }

    /**
     * Whether cached data may be used; false makes the load a refresh.
     */
    public void setCached(boolean cached) {
        this.refresh = !cached;
    }
}
