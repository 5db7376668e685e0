/*
 * Counts the elements of a collection that pass a test the caller gives, walking the collection
 * once in its iteration order.
 */
package app.util;

import java.util.Collection;

public final class CollectionCounts {
    private CollectionCounts() {
    }

    public interface Condition<T> {
        boolean test(T element);
    }

    /** How many elements meet the condition; 0 for a null collection. */
    public static <T> long count(Collection<T> elements, Condition<? super T> condition) {
        long count = 0;
        if (elements != null) {
            for (T element : elements) {
                // Each element, null ones included, is passed to the condition.
                if (condition.test(element)) {
                    count++;
                }
            }
        }
        return count;
    }
}
