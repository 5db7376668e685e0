/*
 * Static setters that each write one of the fragment's package-private dependency fields: browsing
 * history, favorite state manager, event bus and settings. They must run before onCreateView
 * builds the folder handler and before onActivityCreated reads settings.
 */
package ui.brand;

import app.core.FavoriteStateManager;
import app.history.BrowsingHistory;
import events.EventBus;
import pl.brilevio.api.data.settings.Settings;

public abstract class BrandFilterInjector {
    public static void injectSearchApi(BrandFilterFragment instance, BrowsingHistory browsingHistory) {
        instance.browsingHistory = browsingHistory;

    }

    public static void injectOffersApi(BrandFilterFragment instance, FavoriteStateManager favoriteStateManager) {
        instance.favoriteStateManager = favoriteStateManager;
    }

    public static void injectBrandsApi(BrandFilterFragment instance, EventBus eventBus) {
        instance.eventBus = eventBus;
    }

    public static void injectSettings(BrandFilterFragment fragment, Settings settings) {
        fragment.settings = settings;
    }
}
