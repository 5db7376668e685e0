package caching;

/**
 * Holds one cached value for a screen's tasks (for example the folder cache a section reads and
 * refreshes), shared between the task that fills it and later loads.
 */
public class ListCache {
    private volatile Object value;

    public Object get() {
        return value;
    }

    public void put(Object value) {
        this.value = value;
    }

    /**
     * Same as put.
     */
    public void add(Object value) {
        this.value = value;
    }

    public boolean isEmpty() {
        return value == null;
    }

    public void clear() {
        value = null;
    }
}
