/*
 * Told which suggestion, by index, the user picked.
 */
package app.search.results;

public interface SuggestionSelectListener {
    void onSuggestionSelected(int suggestionIndex);
}
