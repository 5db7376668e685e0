package feedtasks;

import app.async.ResultAsyncTask;
import app.loader.FolderTask;
import app.task.AsyncTaskRunner;
import caching.ListCache;
import nb.ConnectionContext;
import paging.LoadRequest;

/**
 * Loads a folder list screen's items (parameters.FolderParams) from the folder repository.
 */
public class HomeFeedTask extends AsyncTaskRunner<LoadRequest> {
    private final ListCache cache = new ListCache();

    @Override
    public ResultAsyncTask createTask(ConnectionContext context, LoadRequest request) {
        return new FolderTask(context, request, cache);
    }
}
