/*
 * Persists a long value under a string key.
 */
package app.storage;

public interface Storage {
    void putLong(String key, long value);

}
