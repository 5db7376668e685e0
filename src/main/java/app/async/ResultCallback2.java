/*
 * Receives the outcome of a ResultAsyncTask: data through onSuccess2 and failure through onError2.
 */
package app.async;

public interface ResultCallback2<TResult, TError> {
    void onSuccess2(TResult result);

    void onError2(TError error);
}
