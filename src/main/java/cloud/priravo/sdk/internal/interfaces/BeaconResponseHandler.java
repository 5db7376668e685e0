package cloud.priravo.sdk.internal.interfaces;

import cloud.priravo.sdk.action.Action;

import java.util.List;

/**
 * Receives the actions the backend resolved for one trigger event.
 */
public interface BeaconResponseHandler {
    void onSuccess(List<Action> actions);

    void onFailure(Throwable cause);
}
