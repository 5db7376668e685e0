/*
 * Static setters that assign BrandsFragment's package-private eventTracker and favoritesManager
 * fields. Both must be set before a brand is checked or a save runs.
 */
package app.brands;

import events.EventBus;
import app.core.FavoriteStateManager;

public abstract class BrandsFragmentInjector {
    public static void setEventTracker(BrandsFragment instance, EventBus eventTracker) {
        instance.eventTracker = eventTracker;
    }

    public static void setFavoritesManager(BrandsFragment instance, FavoriteStateManager favoriteStateManager) {
        instance.favoritesManager = favoriteStateManager;
    }
}
