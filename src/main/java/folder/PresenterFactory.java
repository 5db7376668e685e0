/*
 * Task runner for folder requests: createTask casts the params, and createPresenter wraps them
 * with the context in a LocalCollectTask.
 */
package folder;

import app.async.ResultAsyncTask;
import app.loader.BaseRequestTask;
import app.loader.LocalCollectTask;
import app.task.SimpleTaskRunner;
import nb.ConnectionContext;
import parameters.CollectParams;

public class PresenterFactory extends SimpleTaskRunner {
    @Override
    public ResultAsyncTask createTask(ConnectionContext context, Object params) {
        // params must be a CollectParams; any other type throws ClassCastException.
        return createPresenter(context, (CollectParams)params);
    }

    /**
     * Public and non-final, so a subclass can return another BaseRequestTask for the same query.
     */
    public BaseRequestTask createPresenter(ConnectionContext context, CollectParams query)
    {
        return new LocalCollectTask(context, query);
    }
}
