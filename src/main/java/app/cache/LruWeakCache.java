/*
 * Caches values under long keys in a greenDAO LongHashMap, storing each value behind a
 * WeakReference so the map never keeps it alive. Each MemoryCache method casts its Object key to
 * Long and forwards to a boxed, then a primitive-long variant. Locked variants take the
 * ReentrantLock around the map access, while the Unlocked variants touch the map bare and expect
 * the caller to bracket them with lock() and unlock().
 */
package app.cache;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.locks.ReentrantLock;

public class LruWeakCache implements MemoryCache {
    /**
     * Maps long keys to WeakReference wrappers; an entry whose value was collected stays until it
     * is overwritten or removed, and reads of it return null.
     */
    private final org.greenrobot.greendao.internal.LongHashMap lruMap = new org.greenrobot.greendao.internal.LongHashMap();
    private final ReentrantLock lock = new ReentrantLock();

    @Override
    public void putUnlocked(Object key, Object value) {
        // A non-Long key throws ClassCastException, and a null key throws NullPointerException
        // when unboxed.
        putUnlockedBoxed((Long) key, value);
    }

    @Override
    public Object getUnlocked(Object key) {
        return getUnlockedBoxed((Long) key);
    }

    @Override
    public void trimToSize(int size) {
        // Only forwards size to the map's reserveRoom; no entry is removed here.
        this.lruMap.reserveRoom(size);
    }

    @Override
    public void clear() {
        this.lock.lock();
        try {
            this.lruMap.clear();
        } finally {
            this.lock.unlock();
        }
    }

    @Override
    public void removeAll(Iterable keys) {
        this.lock.lock();
        try {
            for (Long key : (Iterable<Long>) keys) {
                this.lruMap.remove(key);
            }
        } finally {
            this.lock.unlock();
        }
    }

    public Object getSafe(Long key) {
        return getLocked(key.longValue());
    }

    public Object getLocked(long key) {
        this.lock.lock();
        Reference reference;
        try {
            // Only the map lookup is under the lock; dereferencing the WeakReference afterwards
            // needs none, and the value may still be null if it was collected.
            reference = (Reference) this.lruMap.get(key);
        } finally {
            this.lock.unlock();
        }
        if (reference != null) {
            return reference.get();
        }
        return null;
    }

    public Object getUnlockedRaw(long key) {
        Reference reference = (Reference) this.lruMap.get(key);
        if (reference != null) {
            return reference.get();
        }
        return null;
    }

    @Override
    public Object get(Object key) {
        return getSafe((Long) key);
    }

    public Object getUnlockedBoxed(Long key) {
        return getUnlockedRaw(key.longValue());
    }

    public void putSafe(Long key, Object value) {
        putLocked(key.longValue(), value);
    }

    public void putLocked(long key, Object value) {
        this.lock.lock();
        try {
            this.lruMap.put(key, new WeakReference(value));
        } finally {
            this.lock.unlock();
        }
    }

    public void putUnlockedRaw(long key, Object value) {
        this.lruMap.put(key, new WeakReference(value));
    }

    public void putUnlockedBoxed(Long key, Object value) {
        putUnlockedRaw(key.longValue(), value);
    }

    @Override
    public void lock() {
        // Reentrant, so a thread holding it can still call the locked methods; every lock() needs
        // a matching unlock().
        this.lock.lock();
    }

    public void removeLocked(Long key) {
        this.lock.lock();
        try {
            this.lruMap.remove(key);
        } finally {
            this.lock.unlock();
        }
    }

    @Override
    public void put(Object key, Object value) {
        putSafe((Long) key, value);
    }

    @Override
    public void remove(Object key) {
        removeLocked((Long) key);
    }

    @Override
    public void unlock() {
        this.lock.unlock();
    }
}
