/*
 * Storage operations for seen pages. Two of them are suspend-style: they take a Continuation and
 * return Object. The other two are a blocking lookup by newspaper and a blocking insert.
 */
package dravevia;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface SeenPageDao {
    Object deletePages(List<SeenPageEntity> list, Continuation<? super Integer> continuation);

    Object getExpiredPages(long olderThan, Continuation<? super List<SeenPageEntity>> continuation);

    List<SeenPageEntity> getPagesByNewspaper(long newspaperId);

    void insert(SeenPageEntity entity);
}
