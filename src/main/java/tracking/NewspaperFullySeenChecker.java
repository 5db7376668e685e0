/*
 * Records that one page of a newspaper was seen and reports whether every standard page has now
 * been seen. evaluate returns a Single. On the io scheduler it saves a SeenPage, reads back the
 * full set of seen indices for that newspaper, and asks NewspaperFullySeenEvaluator whether they
 * cover all required indices. The Boolean is delivered on the main scheduler.
 */
package tracking;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import schedulers.SchedulerProvider;

import dravevia.SeenPage;

import dravevia.DraveViaRepository;

import java.util.Date;
import java.util.Set;

public final class NewspaperFullySeenChecker {
    private final NewspaperFullySeenEvaluator evaluator;
    private final DraveViaRepository draveViaRepository;
    private final SchedulerProvider schedulerProvider;

    public NewspaperFullySeenChecker(
            DraveViaRepository draveViaRepository,
            NewspaperFullySeenEvaluator wasNewspaperFullySeenEvaluator,
            SchedulerProvider schedulerProvider
    ) {
        Intrinsics.checkNotNullParameter(draveViaRepository, "draveViaRepository");
        Intrinsics.checkNotNullParameter(wasNewspaperFullySeenEvaluator, "wasNewspaperFullySeenEvaluator");
        Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
        this.draveViaRepository = draveViaRepository;
        this.evaluator = wasNewspaperFullySeenEvaluator;
        this.schedulerProvider = schedulerProvider;
    }

    public final Single evaluate(
            long newspaperId,
            Date seenAt,
            int pageIndex,
            Set allPageIndices
    ) {
        Intrinsics.checkNotNullParameter(allPageIndices, "allStandardNewspaperPagesIndices");
        Single single = Single.fromCallable(() -> {
                    // A null seenAt stores a null timestamp instead of failing.
                    SeenPage seenPage = new SeenPage(newspaperId, pageIndex, seenAt != null ? Long.valueOf(seenAt.getTime()) : null);
                    // Saving first means the current page is in the set read next. For example,
                    // required {0,1,2}, stored {0,1} and current page 2 give true.
                    this.draveViaRepository.save(seenPage);
                    Set seenIndices = this.draveViaRepository.getDraveVia(newspaperId);
                    return this.evaluator.hasSeenAllPages(seenIndices, allPageIndices);
                })
                .subscribeOn(this.schedulerProvider.io())
                .observeOn(this.schedulerProvider.main());

        Intrinsics.checkNotNullExpressionValue(single, "observeOn(...)");
        return single;
    }
}
