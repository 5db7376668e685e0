package feedtasks;

import app.async.ResultAsyncTask;
import app.loader.BrandTask;
import app.task.AsyncTaskRunner;
import nb.ConnectionContext;
import paging.LoadRequest;

/**
 * Loads a brand's whole feed (params.BrandConfig) in one request.
 */
public class UnboundedFeedTask extends AsyncTaskRunner<LoadRequest> {

    @Override
    public ResultAsyncTask createTask(ConnectionContext context, LoadRequest request) {
        return new BrandTask(context, request);
    }
}
