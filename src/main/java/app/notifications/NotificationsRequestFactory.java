/*
 * Task factory that turns a request into a ProfileLoadTask for the given connection context.
 */
package app.notifications;

import app.async.ResultAsyncTask;
import nb.ConnectionContext;
import app.task.AsyncTaskRunner;
import app.task3.ProfileLoadTask;

public class NotificationsRequestFactory extends AsyncTaskRunner {

    @Override
    public ResultAsyncTask createTask(ConnectionContext context, Object param) {
        // The param is cast to Void, so only null gets through without a ClassCastException;
        // createRequest then ignores it.
        return createRequest(context, (Void) param);
    }

    public ProfileLoadTask createRequest(ConnectionContext context, Void param) {
        return new ProfileLoadTask(context);
    }

}
