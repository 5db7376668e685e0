package util;

import java.util.Collection;

/**
 * Null-safe checks on collections: a null collection counts as empty, with size 0.
 */
public final class ListUtils {
    private ListUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNullOrEmpty(Collection<?> collection) {
        return isEmpty(collection);
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }

    public static int size(Collection<?> collection) {
        return collection == null ? 0 : collection.size();
    }

    /** Adds the element unless it is null; returns whether it was added. */
    public static <T> boolean addIfNotNull(Collection<? super T> collection, T element) {
        return element != null && collection.add(element);
    }
}
