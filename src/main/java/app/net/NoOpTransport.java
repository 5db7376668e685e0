/*
 * Implements the Transport interface with methods that do nothing: each setter, lookup and upload
 * ignores its arguments and never calls the handler or callback it is given. A caller that waits
 * on a callback therefore gets no reply. The two methods that return a value return fixed results.
 */
package app.net;

import cloud.priravo.sdk.internal.interfaces.BeaconHistoryUploadIntervalListener;
import cloud.priravo.sdk.internal.interfaces.BeaconResponseHandler;
import cloud.priravo.sdk.internal.transport.interfaces.AidCheck;
import cloud.priravo.sdk.internal.transport.interfaces.Transport;
import cloud.priravo.sdk.internal.transport.interfaces.TransportHistoryCallback;
import cloud.priravo.sdk.internal.transport.interfaces.TransportSettingsCallback;
import cloud.priravo.sdk.scanner.ScanEvent;

import java.util.List;
import java.util.Map;

public class NoOpTransport implements Transport {
    @Override
    public void updateBeaconLayout(Map beaconLayout) {

    }

    @Override
    public boolean setApiKey(String s) {
        // Reports false for any key and stores nothing.
        return false;
    }

    @Override
    public void setLoggingEnabled(boolean b) {

    }

    @Override
    public void setBeaconHistoryUploadIntervalListener(BeaconHistoryUploadIntervalListener beaconHistoryUploadIntervalListener) {

    }

    @Override
    public void setProximityUUIDUpdateHandler(Transport.ProximityUUIDUpdateHandler proximityUUIDUpdateHandler) {

    }

    @Override
    public void getBeacon(ScanEvent scanEvent, Map map, BeaconResponseHandler beaconResponseHandler) {

    }

    @Override
    public void checkAID(String s, AidCheck aidCheck) {

    }

    @Override
    public void loadSettings(TransportSettingsCallback transportSettingsCallback) {

    }

    @Override
    public byte[] getImage(String s) {
        // A new zero-length array rather than null, so callers can read its length without a null
        // check.
        return new byte[0];
    }

    /**
     * All three lists and the callback are ignored, and the callback is never invoked.
     */
    @Override
    public void publishHistory(List list, List list1, List list2, TransportHistoryCallback transportHistoryCallback) {

    }
}
