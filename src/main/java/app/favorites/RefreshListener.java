/*
 * Refresh callback, implemented by both FavoritesFragment and HomeFragment.
 */
package app.favorites;

public interface RefreshListener {
    void onRefreshRequested();
}
