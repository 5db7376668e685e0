/*
 * Receives the outcome of sending history: on success the scans, actions and conversions, and on
 * failure the exception that stopped it.
 */
package cloud.priravo.sdk.internal.transport.interfaces;

import cloud.priravo.analytics.model.ActionConversion;

import java.util.List;

import cloud.priravo.analytics.model.BeaconAction;
import cloud.priravo.analytics.model.BeaconScan;

public interface TransportHistoryCallback {
    void onSuccess(List<BeaconScan> history, List<BeaconAction> actions, List<ActionConversion> conversionList);

    void onFailure(Exception cause);
}
