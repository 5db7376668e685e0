package app.screens;

import app.analytics.AnalyticsTracker;

public abstract class IntervalFragmentInjector {

    /**
     * Sets the package-private tracker field directly.
     */
    public static void injectRouter(IntervalFragment obj, AnalyticsTracker eventBus) {
        obj.router = eventBus;
    }
}
