package app.screens;

import app.analytics.AnalyticsTracker;

public abstract class MenuFragmentInjector {

    /**
     * Sets the package-private tracker field directly.
     */
    public static void injectRouter(MenuFragment obj, AnalyticsTracker eventBus) {
        obj.router = eventBus;
    }
}
