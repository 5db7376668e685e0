/*
 * Adapter delegate for autocomplete suggestion rows. It inflates the row layout, shows the
 * suggestion text and an optional pluralized count, and forwards a tap to the AutocompleteListener
 * with the tapped suggestion.
 */
package app.search.ui;

import pl.brilevio.brilevio.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AdapterDelegate;
import app.suggest.AutocompleteSuggestionItem;

import pl.brilevio.api.data.api50.search.AutocompleteProperties;
import pl.brilevio.api.data.api50.search.AutocompleteSuggestion;

public class AutocompleteAdapter implements AdapterDelegate {

  private final Context context;
  private AutocompleteListener listener;

  public AutocompleteAdapter(Context context, AutocompleteListener listener) {
    this.context = context;
    this.listener = listener;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder,
                               int position, Object item) {
    // The casts assume the dispatching adapter pairs this delegate with AutocompleteSuggestionItem
    // and with holders from onCreateViewHolder; any other type throws ClassCastException.
    bindAutocomplete((AutocompleteViewHolder) holder, position, (AutocompleteSuggestionItem) item);
  }

  @Override
  public AutocompleteViewHolder onCreateViewHolder(ViewGroup parent) {
    View view = LayoutInflater.from(context).inflate(R.layout.layout_autocomplete_adapter, parent, false);
    return new AutocompleteViewHolder(view);
  }

  public void bindAutocomplete(AutocompleteViewHolder holder, int position, AutocompleteSuggestionItem item) {
    AutocompleteSuggestion suggestion = item.getSuggestion();
    AutocompleteProperties properties = suggestion.getProperties();

    holder.titleView.setText(properties.getText());
    // Both branches set visibility because holders are recycled, so a row without a count must
    // hide a view that a previous row showed.
    if (properties.getCount() == null) {
      holder.countView.setVisibility(View.GONE);
    } else {
      holder.countView.setVisibility(View.VISIBLE);
      int productCount = properties.getCount();
      // The count chooses the plural form and is also the format argument, e.g. 3 selects the form
      // for three and fills in the number 3.
      holder.countView.setText(context.getResources().getQuantityString(R.plurals.plurals_suggestion_delegate, productCount, productCount));
    }
    AutocompleteAdapter adapter = this;
    // The click listener is replaced on every bind so a recycled row reports its current
    // suggestion.
    holder.itemView.setOnClickListener(view -> adapter.onSuggestionClicked(suggestion, view));
  }

  static class AutocompleteViewHolder extends RecyclerView.ViewHolder {
    final TextView titleView;
    final TextView countView;

    AutocompleteViewHolder(View itemView) {
      super(itemView);
      titleView = itemView.findViewById(R.id.title_view_2);
      countView = itemView.findViewById(R.id.count_view);
    }
  }

  private void onSuggestionClicked(AutocompleteSuggestion suggestion, View view) {
    listener.onSuggestionSelected(suggestion);
  }
}
