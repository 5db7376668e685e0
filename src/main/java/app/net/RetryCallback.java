/*
 * Wraps a Retrofit callback so that a failed call is sent again; responses of any HTTP status go
 * straight to the wrapped callback.
 */
package app.net;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RetryCallback implements Callback {

    private final Callback delegate;
    private int attemptCount = 0;

    public RetryCallback(Callback callback) {
        delegate = callback;
    }

    private void retry(Call call){
        attemptCount++;
        // A Retrofit Call runs only once, so a clone is enqueued with this same instance as its
        // callback, which keeps the count.
        call.clone().enqueue(this);
    }

    private boolean canRetry(){
        // The count starts at 0, so failures one and two each retry and the third reaches the
        // delegate.
        return attemptCount < 2;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        if(canRetry()) {
            retry(call);
            return;
        }

        delegate.onFailure(call, t);
    }

    @Override
    public void onResponse(Call call, Response response) {
        delegate.onResponse(call, response);
    }
}
