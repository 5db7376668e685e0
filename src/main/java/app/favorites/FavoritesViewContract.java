/*
 * Brand-suggestion and action callbacks that FavoritesListView implements.
 */
package app.favorites;

import actions.ActionsListener;
import app.listeners.BrandSuggestionListener;

public interface FavoritesViewContract extends BrandSuggestionListener, ActionsListener {
}
