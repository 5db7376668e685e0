package cloud.priravo.sdk.internal.interfaces;

/**
 * Runs the SDK's work on one background thread.
 */
public interface HandlerManager {
    void post(Runnable runnable);

    void postDelayed(Runnable runnable, long delayMillis);

    void removeCallbacks(Runnable runnable);
}
