/*
 * Background task base that runs a subclass's fetch and wraps the outcome in an ApiResult, which
 * is returned to ResultAsyncTask. A ConnectionException is stored as it is. IOException and
 * ErrorResponseException are converted with ConnectionException.fromThrowable, so for these
 * failures callers see a ConnectionException rather than a thrown error.
 */
package app.task2;

import java.io.IOException;

import results.ApiResult;
import pl.brilevio.api.exception.ConnectionException;
import pl.brilevio.api.v2.exceptions.ErrorResponseException;

import app.async.ResultAsyncTask;
import app.async.ResultCallback2;

public abstract class ApiTask extends ResultAsyncTask {
    public ApiTask(ResultCallback2 callback) {
        super(callback);
    }
    /**
     * Callers start the task without arguments, as an empty Object or Void array; none is read.
     */
    @Override
    protected Object doInBackground(Object[] params) {
        return runRequest();
    }

    protected ApiResult runRequest(Void... params) {
        ApiResult result = new ApiResult();

        try {
            // If fetch throws, setResult is never called and only the error is set.
            result.setResult(fetch());
        } catch(ConnectionException e) {
            result.setError(e);
        } catch (IOException| ErrorResponseException e) {
            result.setError(ConnectionException.fromThrowable(e));
        }
        return result;
    }

    protected abstract Object fetch()
            throws IOException, ConnectionException, ErrorResponseException;
}
