package cloud.priravo.sdk.action;

/**
 * An action that shows nothing; it only reaches the host application's listeners and analytics.
 */
public class SilentAction extends Action {
    public SilentAction(String uuid, String instanceUuid, long delayTime, String payload) {
        super(ActionType.SILENT, uuid, instanceUuid, delayTime, payload);
    }
}
