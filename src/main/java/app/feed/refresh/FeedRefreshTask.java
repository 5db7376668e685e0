package app.feed.refresh;

import app.async.ResultAsyncTask;
import app.loader.SearchResultsTask;
import app.task.AsyncTaskRunner;
import nb.ConnectionContext;
import paging.PageRequest;
import paging.SearchRequest;

/**
 * Runs the pages of the "show all" search list: each page is a SearchResultsTask (one flat list)
 * for the screen's SearchLoadParams.
 */
public class FeedRefreshTask extends AsyncTaskRunner<PageRequest> {

    @Override
    public ResultAsyncTask createTask(ConnectionContext context, PageRequest request) {
        return new SearchResultsTask(context, new SearchRequest(request.getParams(), request.getPage()));
    }
}
