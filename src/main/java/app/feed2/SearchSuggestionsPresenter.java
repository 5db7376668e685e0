package app.feed2;

/**
 * Host of MainFragment that shows search suggestions; MainFragment only checks that its parent
 * fragment or activity is one.
 */
public interface SearchSuggestionsPresenter {
}
