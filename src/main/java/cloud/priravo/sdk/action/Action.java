package cloud.priravo.sdk.action;

import java.util.UUID;

/**
 * An action resolved for a trigger. uuid identifies the action definition; instanceUuid one
 * delivery of it, and is what conversions refer to.
 */
public abstract class Action {
    private final ActionType type;
    private final String uuid;
    private final String instanceUuid;
    private final long delayTime;
    private final String payload;

    protected Action(ActionType type, String uuid, String instanceUuid, long delayTime, String payload) {
        this.type = type;
        this.uuid = uuid;
        this.instanceUuid = instanceUuid != null ? instanceUuid : UUID.randomUUID().toString();
        this.delayTime = delayTime;
        this.payload = payload;
    }

    public ActionType getType() {
        return type;
    }

    public String getUuid() {
        return uuid;
    }

    public String getInstanceUuid() {
        return instanceUuid;
    }

    /**
     * Milliseconds to wait before the action is shown.
     */
    public long getDelayTime() {
        return delayTime;
    }

    public String getPayload() {
        return payload;
    }
}
