/*
 * Static setters for FolderListFragment's package-private eventDispatcher and preferences fields,
 * which must be set before createAdapter builds the list handler.
 */
package app.folder.ui;

import app.history.BrowsingHistory;
import events.EventBus;

public abstract class FolderListFragmentInjector {

    public static void injectEventDispatcher(FolderListFragment fragment, EventBus eventDispatcher) {
        fragment.eventDispatcher = eventDispatcher;
    }

    public static void injectPreferences(FolderListFragment fragment, BrowsingHistory preferences) {
        fragment.preferences = preferences;
    }
}
