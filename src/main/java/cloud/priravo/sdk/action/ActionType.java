package cloud.priravo.sdk.action;

/**
 * The kinds of actions the backend can attach to a beacon, geofence or Wi-Fi spot.
 */
public enum ActionType {
    MESSAGE_URI(1),
    MESSAGE_WEBSITE(2),
    MESSAGE_IN_APP(3),
    SILENT(4);

    private final int code;

    ActionType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Unknown codes give null.
     */
    public static ActionType fromCode(int code) {
        for (ActionType type : values()) {
            if (type.code == code) {
                return type;
            }
        }
        return null;
    }
}
