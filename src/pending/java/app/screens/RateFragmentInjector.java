package app.screens;

import app.analytics.AnalyticsTracker;

public abstract class RateFragmentInjector {

    /**
     * Sets the package-private tracker field directly.
     */
    public static void injectRouter(RateFragment obj, AnalyticsTracker eventBus) {
        obj.router = eventBus;
    }
}
