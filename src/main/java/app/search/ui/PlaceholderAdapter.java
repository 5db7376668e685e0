/*
 * Adapter delegate for empty suggestion entries, drawing a fixed row from its layout with nothing
 * bound per item.
 */
package app.search.ui;

import pl.brilevio.brilevio.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AdapterDelegate;
import app.suggest.EmptySuggestionItem;

public class PlaceholderAdapter implements AdapterDelegate {

  public PlaceholderAdapter(Context context) {
    this.context = context;
  }

  private final Context context;

  @Override
  public PlaceholderViewHolder onCreateViewHolder(ViewGroup parent) {
    View view = LayoutInflater.from(context).inflate(R.layout.layout_placeholder_adapter, parent, false);
    return new PlaceholderViewHolder(view);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder,
                               int position, Object item) {
    // The casts require an EmptySuggestionItem and a PlaceholderViewHolder; bindPlaceholder has an
    // empty body, so the inflated layout alone is what the row shows.
    bindPlaceholder((PlaceholderViewHolder) holder, position, (EmptySuggestionItem) item);
  }

  public void bindPlaceholder(PlaceholderViewHolder holder, int position, EmptySuggestionItem placeholder) {
  }

  /**
   * Holds only the row view; there are no child views to look up.
   */
  static class PlaceholderViewHolder extends RecyclerView.ViewHolder {

    public PlaceholderViewHolder(View itemView) {
      super(itemView);
    }
  }
}
