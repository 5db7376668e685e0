package network.callback;

import logging.ErrorLogger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Passes a Retrofit answer on to the screen's callback, but not for a call the screen has
 * cancelled (onPause cancels, and the fragment may be gone by then), and a crash inside the
 * screen's handler is logged instead of taking the app down.
 */
public class RetrofitCallback<T> implements Callback<T> {
    private final Callback<T> delegate;

    public RetrofitCallback(Callback<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (call.isCanceled()) {
            return;
        }
        try {
            delegate.onResponse(call, response);
        } catch (RuntimeException e) {
            ErrorLogger.log(e);
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        if (call.isCanceled()) {
            return;
        }
        try {
            delegate.onFailure(call, t);
        } catch (RuntimeException e) {
            ErrorLogger.log(e);
        }
    }
}
