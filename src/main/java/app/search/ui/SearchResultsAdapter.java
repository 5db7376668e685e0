package app.search.ui;

import adapter.ItemAdapter;
import app.suggest.AutocompleteSuggestionItem;
import app.suggest.EmptySuggestionItem;
import app.suggest.StringSuggestionItem;

import android.content.Context;

import java.util.List;

import pl.brilevio.brilevio.activity.search.model.BrandSuggestion;

public class SearchResultsAdapter extends ItemAdapter {

  /**
   * Each item class maps to one delegate. The same listener serves three of them, and the
   * placeholder takes none.
   */
  public SearchResultsAdapter(Context context, List items, SearchCallbacks listener) {
    super(items);
    getDelegates().register(StringSuggestionItem.class, new FolderAdapter(context, listener));
    getDelegates().register(AutocompleteSuggestionItem.class, new AutocompleteAdapter(context, listener));
    getDelegates().register(BrandSuggestion.class, new BrandSuggestionAdapter(context, listener));
    getDelegates().register(EmptySuggestionItem.class, new PlaceholderAdapter(context));
  }

  /**
   * Where the next brand entry goes. Brand entries follow the query suggestions, which are always
   * put at the top, so a new brand goes at the end of the list and the brands keep their order.
   */
  public int getBrandSectionStart() {
    return getItems().size();
  }

  public void addBrandSuggestion(BrandSuggestion suggestion, int position) {
    getItems().add(position, suggestion);
    notifyItemInserted(position);
  }

}
