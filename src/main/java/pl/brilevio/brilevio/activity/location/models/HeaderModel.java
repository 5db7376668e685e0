/*
 * An immutable section heading among location entries; its text is fixed at construction and is
 * not checked for null.
 */
package pl.brilevio.brilevio.activity.location.models;

public final class HeaderModel implements LocationItem {
    private final String header;

    public HeaderModel(String header) {
        this.header = header;
    }

    public final String getHeader() {
        return this.header;
    }
}
