/*
 * Runs the SDK's posted work on one HandlerThread named ProxiCloudSdk, created by whichever of
 * post, postDelayed or removeCallbacks comes first. Posted runnables then run one after another on
 * that thread's looper.
 */
package app.device;

import android.os.Handler;
import android.os.HandlerThread;

import cloud.priravo.sdk.internal.interfaces.HandlerManager;

/**
 * Runs the SDK's work on its own background thread, started on first use.
 */
public class HandlerManagerImpl implements HandlerManager {
    private Handler handler;

    /**
     * Synchronized so two threads making the first call at once still start only one thread and
     * one Handler.
     */
    private synchronized Handler handler() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("ProxiCloudSdk");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }

    @Override
    public void post(Runnable runnable) {
        handler().post(runnable);
    }

    @Override
    public void postDelayed(Runnable runnable, long delayMillis) {
        handler().postDelayed(runnable, delayMillis);
    }

    @Override
    public void removeCallbacks(Runnable runnable) {
        // Even this call starts the thread when none exists yet.
        handler().removeCallbacks(runnable);
    }
}
