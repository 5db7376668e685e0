/*
 * Assigns RateFragment's package-private router field, which it can reach because both share a
 * package.
 */
package app.screens;

import events.EventBus;

public abstract class RateFragmentInjector {

    public static void injectRouter(RateFragment obj, EventBus eventBus) {
        obj.router = eventBus;
    }
}
