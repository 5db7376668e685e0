/*
 * Static setters that assign FolderFragment's package-private dependency fields, which is why
 * those fields are not private. Each takes the target fragment and one value and stores it as is.
 * None checks for null, and the calls can come in any order.
 */
package folder;

import app.history.BrowsingHistory;
import app.core.FavoriteStateManager;
import events.EventBus;
import likes.count.LikesCounter;
import subscriptions.RequestManagers;

public abstract class FolderFragmentInjector {
    public static void setPreferences(FolderFragment instance, BrowsingHistory preferences)
    {
        instance.preferences = preferences;
    }
    public static void setDataProvider(FolderFragment instance, LikesCounter provider)
    {
        instance.dataProvider = provider;
    }

    public static void setRouter(FolderFragment instance, FavoriteStateManager router)
    {
        instance.router = router;
    }

    public static void setAnalytics(FolderFragment instance, EventBus analytics)
    {
        instance.analytics = analytics;
    }

    public static void setEventBus(FolderFragment instance, RequestManagers eventBus)
    {
        instance.eventBus = eventBus;
    }
}
