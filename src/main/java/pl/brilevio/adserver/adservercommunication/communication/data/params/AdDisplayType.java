/*
 * Gives each banner display type a fixed integer code, which getValue returns.
 */
package pl.brilevio.adserver.adservercommunication.communication.data.params;

public enum AdDisplayType {
    BANNER_320_50(0),
    BANNER_300_250(1);

    private final int value;

    AdDisplayType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
