package folder;

import app.async.ResultAsyncTask;
import app.loader.BaseRequestTask;
import app.loader.LocalCollectTask;
import app.task.SimpleTaskRunner;
import nb.ConnectionContext;
import requestparams.FolderRequest;

public class PresenterFactory extends SimpleTaskRunner {
    @Override
    public ResultAsyncTask createTask(ConnectionContext context, Object params) {
        // params must be a FolderRequest; any other type throws ClassCastException.
        return createPresenter(context, (FolderRequest)params);
    }

    public BaseRequestTask createPresenter(ConnectionContext context, FolderRequest query)
    {
        // Every call builds a fresh LocalCollectTask for the given query.
        return new LocalCollectTask(context, query);
    }
}
