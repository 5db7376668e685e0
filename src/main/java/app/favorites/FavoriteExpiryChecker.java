package app.favorites;

import app.feed.model.FeedItem;
import model.items.ExpiringItem;

import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class FavoriteExpiryChecker {

    /**
     * Only ExpiringItem entries are checked. An empty list gives false, and every entry must be a
     * FeedItem.
     */
    public boolean hasExpiringFavorites(List items) {
        for (FeedItem item : (List<FeedItem>) items) {
            if (item instanceof ExpiringItem) {
                if (isExpiringWithin((ExpiringItem) item, 3)) {
                    return true;
                }
            }
        }
        return false;
    }

    // Also true for items whose expiry date has already passed.
    public boolean isExpiringWithin(ExpiringItem item, int daysAhead) {
        Date expiryDate = item.getExpiryDate();
        // Expiry is shifted back by daysAhead days. Example: expiry in 2 days with daysAhead 3
        // lands 1 day ago, so true. A null date never counts.
        return expiryDate != null && (expiryDate.getTime() - TimeUnit.DAYS.toMillis(daysAhead)) < System.currentTimeMillis();
    }
}
