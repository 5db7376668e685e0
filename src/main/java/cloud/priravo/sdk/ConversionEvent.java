package cloud.priravo.sdk;

/**
 * What became of an action shown to the user; its value is what the analytics upload sends.
 */
public enum ConversionEvent {
    NOTIFICATION_DISABLED(-2),
    NOTIFICATION_SHOWN(-1),
    IGNORED(0),
    SUCCESS(1);

    private final int value;

    ConversionEvent(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Unknown values give null.
     */
    public static ConversionEvent fromValue(int value) {
        for (ConversionEvent event : values()) {
            if (event.value == value) {
                return event;
            }
        }
        return null;
    }
}
