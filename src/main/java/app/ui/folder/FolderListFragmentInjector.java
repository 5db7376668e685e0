/*
 * Static setters that assign each injected dependency straight into FolderListFragment's
 * package-private fields, one field per method. They must run before the fragment's loader content
 * is created, because createContent passes these fields on.
 */
package app.ui.folder;

import app.core.FavoriteStateManager;
import events.EventBus;
import app.history.BrowsingHistory;

import likes.count.LikesCounter;

import subscriptions.ProductRequestManager;

public class FolderListFragmentInjector {
    public static void injectCacheStore(FolderListFragment fragment, BrowsingHistory cacheStore) {
        fragment.cacheStore = cacheStore;
    }

    public static void injectUserStore(FolderListFragment fragment, LikesCounter userStore) {
        fragment.userStore = userStore;
    }

    public static void injectRepository(FolderListFragment fragment, FavoriteStateManager repository) {
        fragment.repository = repository;
    }

    public static void injectProfileStore(FolderListFragment fragment, EventBus profileStore) {
        fragment.profileStore = profileStore;
    }

    public static void injectFilterStore(FolderListFragment fragment, ProductRequestManager filterStore) {
        fragment.filterStore = filterStore;
    }
}
