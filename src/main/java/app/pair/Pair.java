/*
 * Key/value entry whose final public fields are set once at construction; setValue always throws
 * UnsupportedOperationException. of is equivalent to the constructor, and EMPTY is one shared
 * entry with both parts null.
 */
package app.pair;

public final class Pair extends AbstractEntry {
    private static final Pair EMPTY = of(null, null);
    public final Object key;
    public final Object value;

    public static Pair of(Object key, Object value) {
        return new Pair(key, value);
    }

    public Pair(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public Object getKey() {
        return key;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public Object setValue(Object newValue) {
        throw new UnsupportedOperationException();
    }
}
