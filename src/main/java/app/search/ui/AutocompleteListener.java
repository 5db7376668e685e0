/*
 * Callback that receives the autocomplete suggestion a user tapped.
 */
package app.search.ui;

import pl.brilevio.api.data.api50.search.AutocompleteSuggestion;

public interface AutocompleteListener {
  void onSuggestionSelected(AutocompleteSuggestion suggestion);
}
