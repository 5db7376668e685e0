/*
 * Static setters that each write one injected dependency into a package-private field of
 * SearchResultsFragment. The field names differ from the types they hold; for example,
 * injectAccountProvider stores a BrowsingHistory in accountProvider. The values are read in
 * onCreateView, where they build the FolderListHandler, and later when the list fragment is
 * created. Each setter only assigns its field and performs no null check.
 */
package app.search2;

import subscriptions.ItemRequestManager;
import subscriptions.ProductRequestManager;

import app.history.BrowsingHistory;
import app.core.FavoriteStateManager;
import likes.count.LikesCounter;

import events.EventBus;

public abstract class SearchResultsFragmentInjector {
    public static void injectAccountProvider(SearchResultsFragment searchResultsFragment, BrowsingHistory browsingHistory) {
        searchResultsFragment.accountProvider = browsingHistory;
    }

    public static void injectSyncService(SearchResultsFragment searchResultsFragment, ProductRequestManager productRequestManager) {
        searchResultsFragment.syncService = productRequestManager;
    }

    public static void injectActivityProvider(SearchResultsFragment searchResultsFragment, LikesCounter likesCounter) {
        searchResultsFragment.activityProvider = likesCounter;
    }

    public static void injectBrilevioService(SearchResultsFragment searchResultsFragment, FavoriteStateManager favoriteStateManager) {
        searchResultsFragment.brilevioService = favoriteStateManager;
    }

    public static void injectAnalyticsProvider(SearchResultsFragment searchResultsFragment, EventBus eventBus) {
        searchResultsFragment.analyticsProvider = eventBus;
    }

    public static void injectConnectionProvider(SearchResultsFragment searchResultsFragment, ItemRequestManager itemRequestManager) {
        searchResultsFragment.connectionProvider = itemRequestManager;
    }
}
