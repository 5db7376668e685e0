package cloud.priravo.sdk.internal.interfaces;

/**
 * What the SDK needs to know about the device and the host application.
 */
public interface Platform {
    /**
     * Told when the host application goes to the background or comes back.
     */
    interface ForegroundStateListener {
        void hostApplicationInBackground();

        void hostApplicationInForeground();
    }

    void setForegroundStateListener(ForegroundStateListener listener);

    ForegroundStateListener getForegroundStateListener();

    String getUserAgent();

    String getHostApplicationId();

    boolean hasPermission(String permission);
}
