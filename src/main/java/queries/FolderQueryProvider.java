package queries;

import app.folder.data.FolderQuery;

/**
 * Makes the query for folder content valid now: no location, search text or id filter, default
 * sort order.
 */
public class FolderQueryProvider {
    public FolderQuery create() {
        return new FolderQuery(System.currentTimeMillis(), null, null, null, 0);
    }
}
