/*
 * Runs background work that yields an ApiResult and, back on the main thread, hands its error or
 * data to a ResultCallback2 listener; subclasses supply doInBackground.
 */
package app.async;

import android.os.AsyncTask;

import results.ApiResult;

public abstract class ResultAsyncTask<TResult, TError extends Exception> extends AsyncTask<Void, Void, ApiResult<TResult, TError>> {
    private ResultCallback2<TResult, TError> listener;

    public ResultAsyncTask(ResultCallback2<TResult, TError> listener) {
        this.listener = listener;
    }

    /**
     * An error takes priority, so a result holding both reaches only onError2, and one holding
     * neither reaches no callback.
     */
    protected void deliverResult(ApiResult<TResult, TError> result) {
        if (listener == null || result == null) {
            return;
        }

        if (result.getError() != null) {
            listener.onError2(result.getError());
        } else if (result.getData() != null) {
            listener.onSuccess2(result.getData());
        }

        onCancelled();
    }

    @Override
    protected void onPostExecute(ApiResult<TResult, TError> result) {
        deliverResult(result);
    }
}
