package call;

/**
 * Outcome of an ApiRequest, delivered on the main thread: the response body (T; null for
 * Call&lt;Void&gt;), the server's error (E, a pl.brilevio.api.v2.data.StandardError) or a failure to
 * reach it (C, a pl.brilevio.api.exception.ConnectionException).
 */
public interface ErrorListener<T, E, C> {
    void onSuccess(T result);

    void onError(E error);

    void onConnectionError(C error);
}
