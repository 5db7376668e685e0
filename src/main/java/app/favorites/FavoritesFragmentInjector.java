/*
 * Static setters that write injected dependencies into FavoritesFragment's package-private fields.
 * Each one only assigns its argument to one field, so the fragment sees whatever was last set; the
 * list handler in onCreateView reads config, prefs and filterState.
 */
package app.favorites;

import app.core.FavoriteStateManager;
import app.history.BrowsingHistory;
import events.EventBus;
import likes.count.LikesCounter;
import subscriptions.RequestManagers;

public abstract class FavoritesFragmentInjector {
    public static void setConfig(FavoritesFragment instance, BrowsingHistory config) {
        instance.config = config;
    }

    public static void setSessionStore(FavoritesFragment instance, LikesCounter sessionStore) {
        instance.sessionStore = sessionStore;
    }

    public static void setPrefs(FavoritesFragment instance, FavoriteStateManager prefs) {
        instance.prefs = prefs;
    }

    public static void setFilterState(FavoritesFragment instance, EventBus filterState) {
        instance.filterState = filterState;
    }

    public static void setPollingController(FavoritesFragment instance, RequestManagers pollingController) {
        instance.pollingController = pollingController;
    }
}
