/*
 * Gives Map.Entry subclasses equality, hashing and text built only from getKey and getValue.
 */
package app.pair;

import java.util.Map;
import java.util.Objects;

/**
 * Base of Pair, as commons-lang3's tuple.Pair: a Map.Entry that compares and hashes like one.
 */
public abstract class AbstractEntry implements Map.Entry {

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) other;
        // Matches any Map.Entry, not just this type, with null-safe comparison of key and value.
        return Objects.equals(getKey(), entry.getKey()) && Objects.equals(getValue(), entry.getValue());
    }

    @Override
    public int hashCode() {
        // XOR of both hashes, per the Map.Entry rule; equal key and value give 0.
        return Objects.hashCode(getKey()) ^ Objects.hashCode(getValue());
    }

    @Override
    public String toString() {
        return "(" + getKey() + "," + getValue() + ")";
    }
}
