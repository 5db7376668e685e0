/*
 * Static setters that fill FolderFragment's dependency fields. The fields are package-private, so
 * these same-package helpers can assign them directly. Each setter simply overwrites its field,
 * with null as well, and every field must be set before onCreateView reads them.
 */
package folder2;

import app.history.BrowsingHistory;

import app.core.FavoriteStateManager;

import events.EventBus;

import likes.count.LikesCounter;

import subscriptions.ProductRequestManager;

import subscriptions.ItemRequestManager;

public abstract class FolderFragmentInjector {
    /**
     * No validation: whatever is passed, null included, replaces the current value.
     */
    public static void injectRepository(FolderFragment folderFragment, BrowsingHistory repositoryRef) {
        folderFragment.repositoryRef = repositoryRef;
    }

    public static void injectTracker(FolderFragment folderFragment, ProductRequestManager tracker) {
        folderFragment.tracker = tracker;
    }

    public static void injectNavigator(FolderFragment folderFragment, LikesCounter navigator) {
        folderFragment.navigator = navigator;
    }

    public static void injectPrefs(FolderFragment folderFragment, FavoriteStateManager prefs) {
        folderFragment.prefs = prefs;
    }

    public static void injectImageLoader(FolderFragment folderFragment, EventBus imageLoader) {
        folderFragment.imageLoader = imageLoader;
    }

    public static void injectLifecycleTracker(FolderFragment folderFragment, ItemRequestManager lifecycleTracker) {
        folderFragment.lifecycleTracker = lifecycleTracker;
    }
}
