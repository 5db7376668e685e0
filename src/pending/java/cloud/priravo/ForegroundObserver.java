package cloud.priravo;

import androidx.lifecycle.k_2;
import androidx.lifecycle.n_2;
import androidx.lifecycle.x_2;

import cloud.priravo.sdk.internal.interfaces.Platform;

/**
 * Forwards lifecycle changes to the listener: pause is reported as background, resume as
 * foreground.
 */
class ForegroundObserver implements n_2 {
    private final Platform.ForegroundStateListener listener;

    ForegroundObserver(Platform.ForegroundStateListener listener) {
        this.listener = listener;
    }

    @x_2(k_2.a_2.ON_PAUSE)
    void onAppBackground() {
        listener.hostApplicationInBackground();
    }

    @x_2(k_2.a_2.ON_RESUME)
    void onAppForeground() {
        listener.hostApplicationInForeground();
    }
}
