/*
 * Extends the leaflet list adapter so it can also show PositionedItem suggestion rows.
 */
package app.search.ui;

import pl.brilevio.brilevio.R;
import leaflets.LeafletAdapter;
import app.listeners.CompositeListener;
import app.search.results.ItemClickDelegate;
import app.search.results.SuggestionSelectListener;
import app.search2.PositionedItem;

import android.content.Context;

import java.util.List;

public class SearchMultiAdapter extends LeafletAdapter {

  public SearchMultiAdapter(Context context, List items, CompositeListener listener, SuggestionSelectListener listener2) {
    super(context, items, listener);
    ItemClickDelegate suggestionAdapterDelegate = new ItemClickDelegate(context, R.layout.layout_search_multi_adapter, listener2);
    // Registered after the superclass constructor has taken the items and listener;
    // ItemClickDelegate gets this row layout and listener2.
    getDelegates().register(PositionedItem.class, suggestionAdapterDelegate);
  }

}
