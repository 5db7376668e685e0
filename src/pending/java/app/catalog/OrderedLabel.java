package app.catalog;

import app.newspaper.Labeled;

/**
 * Immutable Labeled value: every field is set once in the constructor and there are no setters.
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

    @Override public int getPosition() {
        return position;
    }

    @Override public long getTimestamp() {
        return timestamp;
    }

    @Override public String getValue() {
        return value;
    }

    @Override public String getLabel() {
        return label;
    }
}
