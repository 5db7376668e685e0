/*
 * Each callback method looks up the wrapped callback, returns silently if it has been garbage
 * collected, and otherwise forwards the call unchanged.
 */
package app.photo;

import com.squareup.picasso.Callback;

import java.lang.ref.WeakReference;

/**
 * Forwards Picasso callbacks without keeping the wrapped callback alive.
 */
public class WeakCallback implements Callback {
    /**
     * This is the only link to the wrapped callback, so its owner must hold it strongly for
     * results to arrive, as PhotoFragment does with its field.
     */
    private final WeakReference callbackReference;

    public WeakCallback(Callback photoCallback) {
        callbackReference = new WeakReference<>(photoCallback);
    }

    @Override
    public void onError(Exception e) {
        Callback callback = (Callback) callbackReference.get();
        if (callback == null) {
            return;
        }
        callback.onError(e);
    }

    @Override
    public void onSuccess() {
        Callback callback = (Callback) callbackReference.get();
        if (callback == null) {
            return;
        }
        callback.onSuccess();
    }
}
