/*
 * Provides static setters that assign MainFragment's package-private injected fields from outside
 * the class, one field per setter. Each stores the given reference as is, with no null check.
 * analyticsTracker, networkClient and eventBus must be set before onCreateView reads them to build
 * the FolderListHandler.
 */
package app.feed2;

import events.EventBus;

import pl.brilevio.api.data.settings.Settings;
import pl.brilevio.brilevio.storage.NpsStorage;

import app.history.BrowsingHistory;
import app.core.FavoriteStateManager;
import likes.count.LikesCounter;
import subscriptions.RequestManagers;

/**
 * Abstract and holding only static members, so it is not instantiated directly.
 */
public abstract class MainFragmentInjector {

    public static void setEventBus(MainFragment instance, EventBus eventBus) {
        instance.eventBus = eventBus;
    }

    public static void setNetworkClient(MainFragment instance, BrowsingHistory networkClient) {
        instance.networkClient = networkClient;
    }

    public static void setAdHelper(MainFragment instance, LikesCounter adHelper) {
        instance.adHelper = adHelper;
    }

    public static void setAnalyticsTracker(MainFragment instance,
                                           FavoriteStateManager analyticsTracker) {
        instance.analyticsTracker = analyticsTracker;
    }

    public static void setSessionManager(MainFragment instance, RequestManagers sessionManager) {
        instance.sessionManager = sessionManager;
    }

    public static void setStorage(MainFragment instance, NpsStorage storage) {
        instance.storage = storage;
    }

    public static void setSettings(MainFragment instance, Settings settings) {
        instance.settings = settings;
    }
}
