package nb;

import app.async.ResultCallback2;

/**
 * Receives the outcome of a background request: onSuccess2 with the result or onError2 with the
 * error. It is the callback that tasks and presenters pass around; every ConnectionContext is also
 * a ResultCallback2, so it can be handed straight to a ResultAsyncTask.
 */
public interface ConnectionContext<TResult, TError> extends ResultCallback2<TResult, TError> {
}
