package app.task.feed;

import app.async.ResultAsyncTask;
import app.loader.FeedPrizesTask;
import app.task.SimpleTaskRunner;
import caching.ListCache;
import nb.ConnectionContext;
import paging.LoadRequest;

/**
 * Runs the pages of one category's prize feed. The prizes read for the first page are kept in
 * this runner's cache, so later pages are cut from the same list.
 */
public class ContainerTask extends SimpleTaskRunner<LoadRequest> {
    private final ListCache cache = new ListCache();

    @Override
    public ResultAsyncTask createTask(ConnectionContext context, LoadRequest request) {
        return new FeedPrizesTask(context, cache, request);
    }
}
