package collection;

import java.util.HashMap;

/**
 * A HashMap whose keys are long ids: any number given as a key (Integer, Long …) is stored and
 * looked up as a Long, so an int id and a long id find the same entry.
 */
public class LongKeyHashMap<V> extends HashMap<Object, V> {

    @Override
    public V put(Object key, V value) {
        return super.put(normalize(key), value);
    }

    @Override
    public V get(Object key) {
        return super.get(normalize(key));
    }

    @Override
    public boolean containsKey(Object key) {
        return super.containsKey(normalize(key));
    }

    @Override
    public V remove(Object key) {
        return super.remove(normalize(key));
    }

    private static Object normalize(Object key) {
        if (key instanceof Number && !(key instanceof Long)) {
            return ((Number) key).longValue();
        }
        return key;
    }
}
