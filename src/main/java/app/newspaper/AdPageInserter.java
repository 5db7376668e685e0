/*
 * Builds a new page list with ad and video pages placed among the given pages, and leaves the
 * input list unchanged. Each insert's afterPage is clamped to the original page range. It is then
 * shifted by the number of ads already placed, so the inserts are applied in list order.
 */
package app.newspaper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import pl.brilevio.adserver.adservercommunication.communication.data.insert.BaseSolraNor;
import pl.brilevio.adserver.adservercommunication.communication.data.insert.ImageSolraNor;
import pl.brilevio.adserver.adservercommunication.communication.data.insert.VideoSolraNor;
import pl.brilevio.brilevio.activity.newspaper.model.AdPage;
import pl.brilevio.brilevio.activity.newspaper.model.VideoPage;

import logging.AppLogger;

public class AdPageInserter {
    /**
     * Out-of-range values are logged, not rejected: with 3 pages, afterPage 7 becomes 3 (the end)
     * and -2 becomes 0 (the front).
     */
    private int clampAfterPage(int pagesCount, BaseSolraNor insert) {
        int afterPage = insert.getAfterPage();
        if (afterPage > pagesCount || afterPage < 0) {
            AppLogger.logException(new IllegalStateException("invalid ad insert afterPage value:" + afterPage + ", pagesCount:" + pagesCount));
        }

        return Math.min(Math.max(afterPage, 0), pagesCount);
    }

    public List insertAds(List pages, List inserts) {
        ArrayList result = new ArrayList(pages);
        // pagesCount keeps the original size, so clamping ignores ads already added to result.
        int pagesCount = pages.size();
        int insertedCount = 0;
        Iterator iterator = inserts.iterator();

        // Positions shift by the number of ad pages already inserted.
        while(iterator.hasNext()) {
            BaseSolraNor insert = (BaseSolraNor)iterator.next();
            // Given pages [P0,P1,P2] and image inserts at afterPage 1 then 2, the first goes to
            // index 1 and the second to 2 + 1 = 3, giving [P0,A,P1,B,P2].
            int position = clampAfterPage(pagesCount, insert) + insertedCount;
            if (insert instanceof ImageSolraNor) {
                result.add(position, new AdPage((ImageSolraNor)insert));
            } else {
                if (!(insert instanceof VideoSolraNor)) {
                    // Inserts of any other subtype are skipped and do not count toward the shift.
                    continue;
                }

                result.add(position, new VideoPage((VideoSolraNor)insert));
            }

            ++insertedCount;
        }

        return result;
    }
}
