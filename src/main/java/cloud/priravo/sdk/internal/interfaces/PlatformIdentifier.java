package cloud.priravo.sdk.internal.interfaces;

/**
 * The identifiers sent with every request: a per-installation id and, with consent, the
 * advertising id.
 */
public interface PlatformIdentifier {
    String getDeviceInstallationIdentifier();

    String getAdvertiserIdentifier();

    /** null clears the stored advertising id. */
    void setAdvertisingIdentifier(String advertisingIdentifier);

    String getUserAgent();
}
