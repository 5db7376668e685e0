package common;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Lookups in lists sorted by a key (binary search, the distance telling which half to keep) and
 * joining ids into query text.
 */
public final class CollectionFormatter {
    private CollectionFormatter() {
    }

    /** The element's key minus the key searched for: 0 on a match, negative when it sorts before. */
    public interface TimeDelta {
        long apply(Object element, long key);
    }

    /** Typed form of TimeDelta. */
    public interface KeyDistance<T> {
        long distanceOf(T element, long key);
    }

    /**
     * The element of the list (sorted ascending by key) whose distance to key is 0, or null.
     */
    public static Object findById(List<?> sorted, long key, TimeDelta delta) {
        if (sorted == null) {
            return null;
        }
        int low = 0;
        int high = sorted.size() - 1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            Object element = sorted.get(mid);
            long distance = delta.apply(element, key);
            if (distance < 0) {
                low = mid + 1;
            } else if (distance > 0) {
                high = mid - 1;
            } else {
                return element;
            }
        }
        return null;
    }

    public static <T> T find(List<T> sorted, long key, KeyDistance<? super T> distance) {
        if (sorted == null) {
            return null;
        }
        int low = 0;
        int high = sorted.size() - 1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            T element = sorted.get(mid);
            long d = distance.distanceOf(element, key);
            if (d < 0) {
                low = mid + 1;
            } else if (d > 0) {
                high = mid - 1;
            } else {
                return element;
            }
        }
        return null;
    }

    /** The elements separated by commas, e.g. [3, 5] gives "3,5"; empty gives "", null null. */
    public static String join(Collection<?> elements) {
        if (elements == null) {
            return null;
        }
        StringBuilder text = new StringBuilder();
        for (Iterator<?> it = elements.iterator(); it.hasNext(); ) {
            text.append(it.next());
            if (it.hasNext()) {
                text.append(',');
            }
        }
        return text.toString();
    }
}
