/*
 * Assigns IntervalFragment's package-private router field, which it can reach because both share a
 * package.
 */
package app.screens;

import events.EventBus;

public abstract class IntervalFragmentInjector {

    public static void injectRouter(IntervalFragment obj, EventBus eventBus) {
        obj.router = eventBus;
    }
}
