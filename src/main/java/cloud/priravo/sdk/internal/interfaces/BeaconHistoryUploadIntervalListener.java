package cloud.priravo.sdk.internal.interfaces;

/**
 * Told when the backend changes how often the analytics history is uploaded.
 */
public interface BeaconHistoryUploadIntervalListener {
    void historyUploadIntervalChanged(long intervalMillis);
}
