package actions;

import java.util.List;

/**
 * The actions of a brand-suggestion list besides a click on one brand: "show all" / open the
 * favourite brands, and the list having loaded. The screens implement the hook under one of the
 * names; each name falls through to the next, so a call under any name reaches it.
 */
public interface ActionsListener {
    default void onFavoritesClicked() {
        onShowAllClick();
    }

    default void onShowAllClick() {
        openFavoriteBrands();
    }

    default void openFavoriteBrands() {
    }

    default void onSuggestionsLoaded(List list) {
    }
}
