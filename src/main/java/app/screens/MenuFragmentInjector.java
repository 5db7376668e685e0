/*
 * Assigns MenuFragment's package-private router field, which it can reach because both share a
 * package.
 */
package app.screens;

import events.EventBus;

public abstract class MenuFragmentInjector {

    public static void injectRouter(MenuFragment obj, EventBus eventBus) {
        obj.router = eventBus;
    }
}
