/*
 * Static setters that assign FolderFragment's package-private injected fields, one per dependency,
 * without checks, so a null passed in is stored as is. The class is abstract, holds no state, and
 * its setters can be called in any order.
 */
package ui.folder;

import subscriptions.ItemRequestManager;

import app.history.BrowsingHistory;
import app.core.FavoriteStateManager;

import events.EventBus;

import likes.count.LikesCounter;

public abstract class FolderFragmentInjector {

    public static void setRepository(FolderFragment fragment, FavoriteStateManager repository) {
        fragment.repository = repository;
    }

    public static void setAdapterSource(FolderFragment fragment, LikesCounter adapterSource) {
        fragment.adapterSource = adapterSource;
    }

    public static void setListenerHolder(FolderFragment fragment, ItemRequestManager listenerHolder) {
        fragment.listenerHolder = listenerHolder;
    }

    public static void setDataSource(FolderFragment fragment, BrowsingHistory dataSource) {
        fragment.dataSource = dataSource;
    }

    public static void setImageLoader(FolderFragment fragment, EventBus imageLoader) {
        fragment.imageLoader = imageLoader;
    }
}
