package cloud.priravo.sdk.internal.transport.interfaces;

/**
 * Result of checking an advertising id with the backend.
 */
public interface AidCheck {
    void onResult(boolean valid);
}
