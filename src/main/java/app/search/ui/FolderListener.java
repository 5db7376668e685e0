/*
 * Callback given the string suggestion item the user tapped.
 */
package app.search.ui;

import app.suggest.StringSuggestionItem;

public interface FolderListener {
  void onFolderSelected(StringSuggestionItem item);
}
