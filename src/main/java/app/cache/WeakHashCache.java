/*
 * Keeps strongly held keys in a HashMap mapped to WeakReference values, so cached objects can be
 * collected while their entries remain. Locked methods wrap each map access in the ReentrantLock,
 * while getUnlocked and putUnlocked rely on the caller holding lock().
 */
package app.cache;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.locks.ReentrantLock;

public class WeakHashCache implements MemoryCache {
    private final HashMap map = new HashMap();
    private final ReentrantLock lock = new ReentrantLock();

    @Override
    public void putUnlocked(Object key, Object value) {
        // HashMap is not thread-safe, so concurrent callers must hold lock() around this.
        this.map.put(key, new WeakReference(value));
    }

    @Override
    public Object getUnlocked(Object key) {
        Reference reference = (Reference) this.map.get(key);
        if (reference != null) {
            return reference.get();
        }
        return null;
    }

    /**
     * Does nothing; size is ignored and no entries are evicted.
     */
    @Override
    public void trimToSize(int size) {
    }

    @Override
    public void clear() {
        this.lock.lock();
        try {
            this.map.clear();
        } finally {
            this.lock.unlock();
        }
    }

    @Override
    public void removeAll(Iterable keys) {
        this.lock.lock();
        try {
            for (Object key : keys) {
                this.map.remove(key);
            }
        } finally {
            this.lock.unlock();
        }
    }

    @Override
    public Object get(Object key) {
        this.lock.lock();
        Reference reference;
        try {
            reference = (Reference) this.map.get(key);
        } finally {
            this.lock.unlock();
        }
        // A null result means either no entry or a collected value, and callers cannot tell the
        // two apart.
        if (reference != null) {
            return reference.get();
        }
        return null;
    }

    @Override
    public void lock() {
        this.lock.lock();
    }

    @Override
    public void put(Object key, Object value) {
        this.lock.lock();
        try {
            // Replaces any earlier reference stored under an equal key, compared by equals and
            // hashCode.
            this.map.put(key, new WeakReference(value));
        } finally {
            this.lock.unlock();
        }
    }

    @Override
    public void remove(Object key) {
        this.lock.lock();
        try {
            this.map.remove(key);
        } finally {
            this.lock.unlock();
        }
    }

    @Override
    public void unlock() {
        this.lock.unlock();
    }
}
