/*
 * Selects which values from a fixed set of progress marks fall between a start and an end
 * progress. It also supports a range that wraps around when the start is past the end.
 */
package progress;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;

public final class ProgressFinder {
    private final Collection<Integer> progresses;

    public ProgressFinder(Collection<Integer> collection) {
        Intrinsics.checkNotNullParameter(collection, "progresses");
        this.progresses = collection;
    }

    /**
     * True when n is above n2 or at most n3, which is the wrapped range used when the start is
     * past the end.
     */
    private final boolean isOutsideWrappedRange(int n, int n2, int n3) {
        return n > n2 || n <= n3;
    }

    private final boolean isWithinRange(int n, int n2, int n3) {
        // Checks that n2 < n ≤ n3. For example, with n2 = 25 and n3 = 50 it accepts 26 and 50 but
        // not 25.
        int n4 = n2 + 1;
        boolean bl = false;
        boolean bl2 = false;
        if (n4 <= n) {
            if (n > n3) {
                bl2 = bl;
            } else {
                bl2 = true;
            }
        }
        return bl2;
    }

    private final boolean isAfter(int n, int n2) {
        return n > n2;
    }

    /*
     * Matches progress values in (n, n2]; when n > n2 the range wraps around,
     * so values above n or up to n2 match.
     */
    public final Collection<Integer> findMatching(int n, int n2) {
        Collection<Integer> collection = new ArrayList<Integer>();
        for (Integer progress : this.progresses) {
            int n3 = progress.intValue();
            if (!this.isWithinRange(n3, n, n2)) {
                // The wrapped test applies only when the start is after the end. For
                // findMatching(90, 10), the marks 95 and 5 match but 50 does not.
                if (!this.isAfter(n, n2) || !this.isOutsideWrappedRange(n3, n, n2)) continue;
            }
            collection.add(progress);
        }
        return collection;
    }
}
