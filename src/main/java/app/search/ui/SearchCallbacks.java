/*
 * Combines the brand, folder and autocomplete callbacks into one listener type.
 */
package app.search.ui;

public interface SearchCallbacks extends BrandListener, FolderListener, AutocompleteListener {
}
