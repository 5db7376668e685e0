package cloud.priravo.sdk.internal.transport.interfaces;

import cloud.priravo.sdk.internal.interfaces.BeaconHistoryUploadIntervalListener;
import cloud.priravo.sdk.internal.interfaces.BeaconResponseHandler;
import cloud.priravo.sdk.scanner.ScanEvent;

import java.util.List;
import java.util.Map;

/**
 * The SDK's connection to its backend: settings, beacon layout, action resolution and analytics
 * upload. Calls block; the SDK makes them from its handler thread.
 */
public interface Transport {
    /**
     * Told when the backend's list of beacon proximity UUIDs changes.
     */
    interface ProximityUUIDUpdateHandler {
        void proximityUUIDListUpdated(List<String> proximityUUIDs);
    }

    void updateBeaconLayout(Map beaconLayout);

    /** false when the key was not accepted. */
    boolean setApiKey(String apiKey);

    void setLoggingEnabled(boolean enabled);

    void setBeaconHistoryUploadIntervalListener(BeaconHistoryUploadIntervalListener listener);

    void setProximityUUIDUpdateHandler(ProximityUUIDUpdateHandler handler);

    void getBeacon(ScanEvent scanEvent, Map headers, BeaconResponseHandler handler);

    void checkAID(String advertisingId, AidCheck callback);

    void loadSettings(TransportSettingsCallback callback);

    byte[] getImage(String url);

    void publishHistory(List scans, List actions, List conversions, TransportHistoryCallback callback);
}
