package cloud.priravo.sdk.internal.interfaces;

/**
 * The SDK's time source, so timing can be replaced in tests.
 */
public interface Clock {
    /** Wall-clock time in milliseconds. */
    long now();

    /** Milliseconds since boot, not affected by clock changes. */
    long elapsedRealtime();
}
