package app.catalog;

import app.newspaper.Labeled;

/**
 * Labeled page value: every field is set in the constructor; the setters at the end serve only the
 * DAO's refresh.
 */
public class OrderedLabel implements Labeled {
    private int position;
    private String label;
    private long timestamp;
    private String value;

    public OrderedLabel(int position, String label, long timestamp, String value) {
        this.position = position;
        this.label = label;
        this.timestamp = timestamp;
        this.value = value;
    }

    public int getPosition() {
        return position;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }

    // Setters for the DAO's readEntity(Cursor, entity, offset), which refresh() uses.
    public void setPosition(int position) { this.position = position; }
    public void setLabel(String label) { this.label = label; }
    public void setTimestamp(long timestamp) { this.timestamp = timestamp; }
    public void setValue(String value) { this.value = value; }
}
