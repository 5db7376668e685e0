/*
 * Provides static setters that assign NewspapersFragment's package-private injected fields from
 * outside the class, one field per setter, including the DraveViaUpdater used on refresh results.
 * Each stores the given reference as is, with no null check. analyticsTracker, networkClient and
 * eventBus must be set before onCreateView builds the FolderListHandler, and repository before a
 * refresh result arrives.
 */
package app.feed2;

import events.EventBus;

import pl.brilevio.api.data.settings.Settings;
import pl.brilevio.brilevio.storage.NpsStorage;

import app.history.BrowsingHistory;
import app.dravevia.DraveViaUpdater;
import app.core.FavoriteStateManager;
import likes.count.LikesCounter;
import subscriptions.RequestManagers;

/**
 * Abstract and holding only static members, so it is not instantiated directly.
 */
public abstract class NewspapersFragmentInjector {

    public static void setEventBus(NewspapersFragment instance, EventBus eventBus) {
        instance.eventBus = eventBus;
    }

    public static void setNetworkClient(NewspapersFragment instance, BrowsingHistory networkClient) {
        instance.networkClient = networkClient;
    }

    public static void setAdHelper(NewspapersFragment instance, LikesCounter adHelper) {
        instance.adHelper = adHelper;
    }

    public static void setAnalyticsTracker(NewspapersFragment instance,
                                           FavoriteStateManager analyticsTracker) {
        instance.analyticsTracker = analyticsTracker;
    }

    public static void setSessionManager(NewspapersFragment instance, RequestManagers sessionManager) {
        instance.sessionManager = sessionManager;
    }

    public static void setStorage(NewspapersFragment instance, NpsStorage storage) {
        instance.storage = storage;
    }

    public static void setRepository(NewspapersFragment instance, DraveViaUpdater repository) {
        instance.repository = repository;
    }

    public static void setSettings(NewspapersFragment instance, Settings settings) {
        instance.settings = settings;
    }
}
