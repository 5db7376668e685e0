/*
 * Static setters that write the event bus, favorite-state manager and prompt gate into
 * package-private fields of a tabs fragment, which needs them set before it builds its tabs.
 */
package app.feed2;

import app.core.FavoriteStateManager;

import app.support.PromptEligibility;

import events.EventBus;

public abstract class FragmentFieldInjector {
    public static void injectNavigator(MainTabsFragment instance, EventBus navigator) {
        instance.navigator = navigator;
    }

    public static void injectRatingDialog(MainTabsFragment instance, FavoriteStateManager ratingDialog) {
        instance.ratingDialog = ratingDialog;
    }

    public static void injectRateUsGate(MainTabsFragment instance, PromptEligibility rateUsGate) {
        instance.rateUsGate = rateUsGate;
    }
}
