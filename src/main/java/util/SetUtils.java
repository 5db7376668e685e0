package util;

import java.util.LinkedHashSet;
import java.util.Set;

public final class SetUtils {
    private SetUtils() {
    }

    /**
     * The elements in exactly one of the two sets (the symmetric difference), e.g. {1, 2} and
     * {2, 3} give {1, 3}: what was added or removed between them.
     */
    public static <T> Set<T> difference(Set<? extends T> first, Set<? extends T> second) {
        Set<T> result = new LinkedHashSet<>();
        for (T element : first) {
            if (!second.contains(element)) {
                result.add(element);
            }
        }
        for (T element : second) {
            if (!first.contains(element)) {
                result.add(element);
            }
        }
        return result;
    }
}
