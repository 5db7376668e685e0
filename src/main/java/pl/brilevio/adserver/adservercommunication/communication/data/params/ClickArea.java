/*
 * Gives each click area an integer code, and the Companion's fromInt maps a possibly null code
 * back to its area.
 */
package pl.brilevio.adserver.adservercommunication.communication.data.params;

public enum ClickArea {
    VIDEO_AND_BACKGROUND(0),
    VIDEO(1);

    public static final ClickArea.Companion Companion = new ClickArea.Companion();
    private final int value;

    private ClickArea(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    public static final class Companion {
        private Companion() {
        }

        // Returns null when the value is null or matches no area.
        public final ClickArea fromInt(Integer value) {
            // Scans the constants in declaration order and returns the first whose code equals the
            // unboxed value, so each code must stay unique.
            for (ClickArea area : ClickArea.values()) {
                if (value != null && area.getValue() == value.intValue()) {
                    return area;
                }
            }

            return null;
        }
    }
}
