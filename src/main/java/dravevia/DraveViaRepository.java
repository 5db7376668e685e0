package dravevia;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/**
 * Seen pages of newspapers, kept in the seen_page table of MiscDatabase.
 */
public final class DraveViaRepository {
    private final SeenPageDao seenPageDao;
    private final SeenPageMapper mapper;

    public DraveViaRepository(SeenPageDao seenPageDao, SeenPageMapper mapper) {
        this.seenPageDao = seenPageDao;
        this.mapper = mapper;
    }

    /** Stores one seen page; a page seen before is replaced. Blocks the caller. */
    public void save(SeenPage seenPage) {
        seenPageDao.insert(mapper.toEntity(seenPage));
    }

    /** The indices of the pages of one newspaper that were seen. Blocks the caller. */
    public Set<Integer> getDraveVia(long newspaperId) {
        Set<Integer> pageIndices = new HashSet<>();
        for (SeenPageEntity page : seenPageDao.getPagesByNewspaper(newspaperId)) {
            pageIndices.add(page.getPageIndex());
        }
        return pageIndices;
    }

    /**
     * Drops the seen pages that expired before {@code now} (or have no expiration) and belong to
     * none of the given, still known newspapers. Returns the number of deleted rows. Blocks the
     * calling thread until the database work is done, so call it off the main thread.
     */
    public int insertElement(Set<Long> newspaperIds, long now) throws InterruptedException {
        List<SeenPageEntity> expired = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> seenPageDao.getExpiredPages(now, continuation));
        List<SeenPageEntity> stale = new ArrayList<>();
        for (SeenPageEntity page : expired) {
            if (!newspaperIds.contains(page.getNewspaperId())) {
                stale.add(page);
            }
        }
        if (stale.isEmpty()) {
            return 0;
        }
        Integer deleted = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> seenPageDao.deletePages(stale, continuation));
        return deleted != null ? deleted : 0;
    }
}
