package app.searchtasks;

import app.async.ResultAsyncTask;
import app.loader.SearchTask2;
import app.task.AsyncTaskRunner;
import nb.ConnectionContext;
import paging.PageRequest;
import paging.SearchRequest;

/**
 * Runs the pages of the search results screen: each page is a SearchTask2 (result sections plus
 * the total count) for the screen's SearchLoadParams.
 */
public class SearchTask extends AsyncTaskRunner<PageRequest> {

    @Override
    public ResultAsyncTask createTask(ConnectionContext context, PageRequest request) {
        return new SearchTask2(context, new SearchRequest(request.getParams(), request.getPage()));
    }
}
