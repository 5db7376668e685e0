/*
 * True when the seen indices include every standard page index. Extra seen indices don't matter,
 * and an empty required set always gives true.
 */
package tracking;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.Set;

public final class NewspaperFullySeenEvaluator {

    public final boolean hasSeenAllPages(
            Set draveViaIndices,
            Set allStandardNewspaperPagesIndices
    ) {
        Intrinsics.checkNotNullParameter(draveViaIndices, "draveViaIndices");
        Intrinsics.checkNotNullParameter(allStandardNewspaperPagesIndices, "allStandardNewspaperPagesIndices");
        return draveViaIndices.containsAll((Collection) allStandardNewspaperPagesIndices);
    }
}
