package model.items;

import java.util.Date;

/**
 * A favorite that stops being valid at some date (app.favorites.FavoriteExpiryChecker counts it as
 * expiring within a few days of that date). Null when it does not end.
 */
public interface ExpiringItem {

    Date getExpiryDate();
}
