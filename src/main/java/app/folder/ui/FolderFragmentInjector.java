/*
 * Static setters that assign FolderFragment's package-private preferences and eventDispatcher
 * fields; both must be set before the fragment builds its adapter.
 */
package app.folder.ui;

import app.history.BrowsingHistory;
import events.EventBus;

public abstract class FolderFragmentInjector {
    public static void injectPreferences(FolderFragment fragment, BrowsingHistory browsingHistory) {
        fragment.preferences = browsingHistory;
    }
    public static void injectEventDispatcher(FolderFragment fragment, EventBus eventBus) {
        fragment.eventDispatcher = eventBus;
    }
}
