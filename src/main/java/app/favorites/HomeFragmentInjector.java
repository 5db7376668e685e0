/*
 * Writes the injected FavoriteStateManager into HomeFragment's package-private prefs field.
 */
package app.favorites;

import app.core.FavoriteStateManager;

public abstract class HomeFragmentInjector {
    public static void setPrefs(HomeFragment instance, FavoriteStateManager prefs) {
        instance.prefs = prefs;
    }
}
