/*
 * Runs one blocking request in a background task and packs its outcome into an ApiResult that
 * holds either a value or a ConnectionException. doInBackground hands off to runRequest.
 * runRequest first waits on the task's Throttle and then calls the subclass's fetchResult. cancel
 * releases that same throttle. Every exception raised on this path is turned into a
 * ConnectionException instead of propagating.
 */
package app.loader;

import java.io.IOException;

import app.async.ResultAsyncTask;

import nb.ConnectionContext;

import logging.AppLogger;

import pl.brilevio.api.exception.ConnectionException;
import pl.brilevio.api.exception.MissingDataException;
import pl.brilevio.api.v2.exceptions.ErrorResponseException;

import results.ApiResult;

import throttle.Throttle;

public abstract class BaseRequestTask<T> extends ResultAsyncTask<T, ConnectionException> {

    /**
     * Each task gets its own throttle, so waiting and releasing affect only this task.
     */
    private final Throttle throttle;
    private final boolean useCache;

    public BaseRequestTask(ConnectionContext connectionContext, boolean useCache) {
        super(connectionContext);
        this.useCache = useCache;
        this.throttle = new Throttle();
    }

    protected abstract T fetchResult()
            throws IOException, ConnectionException, MissingDataException, ErrorResponseException;

    public void cancel() {
        throttle.release();
    }

    protected final ApiResult<T, ConnectionException> runRequest(Void... params) {
        ApiResult<T, ConnectionException> resultWrapper = new ApiResult<>();

        try {
            // Blocks before the fetch; the cache flag given to the constructor decides how it
            // waits.
            throttle.waitFor(useCache);
            resultWrapper.setResult(fetchResult());
            return resultWrapper;
        } catch (ErrorResponseException e) {
            resultWrapper.setError(ConnectionException.wrapThrowable(e, e.getStandardError().getCode()));
        } catch (NullPointerException e) {
            AppLogger.log(e);
            resultWrapper.setError(ConnectionException.withMessage(null));
        } catch (Exception e) {
            AppLogger.log(e);
            resultWrapper.setError(ConnectionException.fromThrowable(e));
        }

        return resultWrapper;
    }

    @Override
    protected ApiResult<T, ConnectionException> doInBackground(Void... params) {
        return runRequest(params);
    }
}
