package advertising;

/**
 * Reads the device's advertising id. Blocks; call it off the main thread.
 */
public interface AdvertisingIdProvider {
    /** null when there is none, or the user limited ad tracking. */
    String getAdvertisingId();
}
