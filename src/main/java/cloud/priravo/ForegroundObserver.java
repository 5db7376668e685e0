/*
 * Turns process lifecycle pauses and resumes into background and foreground callbacks on a
 * platform listener.
 */
package cloud.priravo;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import cloud.priravo.sdk.internal.interfaces.Platform;

class ForegroundObserver implements LifecycleObserver {
    private final Platform.ForegroundStateListener listener;

    ForegroundObserver(Platform.ForegroundStateListener listener) {
        this.listener = listener;
    }

    /**
     * ON_PAUSE counts as going to the background and ON_RESUME as coming back, so each pause and
     * resume pair yields one callback of each kind.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onAppBackground() {
        listener.hostApplicationInBackground();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void onAppForeground() {
        listener.hostApplicationInForeground();
    }
}
