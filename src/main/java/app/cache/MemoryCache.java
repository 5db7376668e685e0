/*
 * Declares a lockable key-value cache whose Unlocked methods are meant to run between lock() and
 * unlock().
 */
package app.cache;

public interface MemoryCache {
    void clear();

    Object get(Object key);

    Object getUnlocked(Object key);

    void lock();

    void put(Object key, Object value);

    void putUnlocked(Object key, Object value);

    void remove(Object key);

    void removeAll(Iterable keys);

    void trimToSize(int size);

    void unlock();
}
