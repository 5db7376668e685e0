/*
 * Fills the service fields of a `SearchResultsFragment` from outside its class. Each static setter
 * writes its argument straight into the package-private field of the same name, with no null
 * check. The fragment reads these fields while building its list handler and content in
 * `onCreateView`, and `settings` when the content is created. All of them must therefore hold
 * values before those steps run.
 */
package pl.brilevio.brilevio.activity.search;

import subscriptions.ItemRequestManager;
import subscriptions.ProductRequestManager;

import pl.brilevio.api.data.settings.Settings;

import app.core.FavoriteStateManager;
import app.history.BrowsingHistory;
import likes.count.LikesCounter;
import events.EventBus;

/**
 * Declared abstract and has only static members, so it is used without an instance.
 */
public abstract class SearchFragmentInjector {

    public static void setPreferences(SearchResultsFragment fragment, BrowsingHistory preferences) {
        fragment.preferences = preferences;
    }

    public static void setCityProvider(SearchResultsFragment fragment, ProductRequestManager cityProvider) {
        fragment.cityProvider = cityProvider;
    }

    public static void setRouter(SearchResultsFragment fragment, LikesCounter router) {
        fragment.router = router;
    }

    public static void setAnalytics(SearchResultsFragment fragment, FavoriteStateManager analytics) {
        fragment.analytics = analytics;
    }

    public static void setEventBus(SearchResultsFragment fragment, EventBus eventBus) {
        fragment.eventBus = eventBus;
    }

    public static void setLocationProvider(SearchResultsFragment fragment, ItemRequestManager locationProvider) {
        fragment.locationProvider = locationProvider;
    }

    /**
     * Despite its parameter name, the target is the same `SearchResultsFragment` as in the other
     * setters.
     */
    public static void setSettings(SearchResultsFragment filterDetailsFragment, Settings settings) {
        filterDetailsFragment.settings = settings;
    }
}
