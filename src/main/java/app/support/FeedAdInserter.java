/*
 * Decides whether to add a login-request tile or an NPS-request item to a feed's item list, and if
 * so inserts it in place at a random index. Each public method checks the feed name, list
 * emptiness and a storage flag (the banner also needs no Google login), then changes the passed
 * list and reports whether it did. The list must therefore be mutable.
 */
package app.support;

import app.session.SessionManager2;

import util.ListUtils;

import prompts.LoginRequestEvent;
import prompts.NpsRequestEvent;

import pl.brilevio.brilevio.storage.NpsStorage;
import pl.brilevio.brilevio.storage.PromoImagesStorage;

import java.util.List;
import java.util.Random;

public class FeedAdInserter {

    public boolean insertBannerIfNeeded(PromoImagesStorage promoStorage, List data, String feedName) {
        boolean canInsert = canInsertBanner(data, feedName, promoStorage);
        if (canInsert) {
            insertBanner(data);
            return true;
        }
        return false;
    }

    public boolean insertWidgetIfNeeded(NpsStorage npsStorage, List data, String feedName) {
        boolean canInsert = canInsertWidget(npsStorage, data, feedName);
        if (canInsert) {
            NpsRequestEvent event = new NpsRequestEvent();
            int index = randomInsertIndex(data);
            data.add(index, event);
            return true;
        }
        return false;
    }

    /**
     * The banner goes only on the main or newspapers feed; the non-empty check also keeps nextInt
     * from getting a bound of 0, which throws.
     */
    private boolean canInsertBanner(List data, String feedName, PromoImagesStorage promoStorage) {
        return isMainFeed(feedName)
                && ListUtils.isNotEmpty(data)
                && !SessionManager2.isGoogleLoggedIn()
                && promoStorage.shouldShowLoginTile();
    }

    private boolean canInsertWidget(NpsStorage npsStorage, List data, String feedName) {
        // The widget goes only on feeds that are not main, newspapers, favourites or container.
        return ListUtils.isNotEmpty(data)
                && npsStorage.shouldShowNps()
                && !isMainFeed(feedName)
                && !"favourites_feed".equals(feedName)
                && !"container_feed".equals(feedName);
    }

    private void insertBanner(List data) {
        Random random = new Random();
        // nextInt(size) gives 0 to size-1, so the tile never lands after the last item; with 4
        // items the index is 0 to 3.
        int index = random.nextInt(data.size());
        data.add(index, new LoginRequestEvent());
    }

    // Random position among the first items, never past index 10
    private static int randomInsertIndex(List data) {
        int max = data.size();
        Random random = new Random();
        // Adding 1 shifts the range to 1 to size, so the item is never first; with 3 items it can
        // be 3, which appends, and with 20 items a draw of 15 is capped to 10.
        int value = random.nextInt(max) + 1;
        return Math.min(value, 10);
    }

    private boolean isMainFeed(String feedName) {
        return "main_feed".equals(feedName) || "newspapers_feed".equals(feedName);
    }
}
