/*
 * Adapter delegate for brand suggestion rows. It shows the brand name, its product count as plain
 * digits and its image, and passes taps to the BrandListener together with the row view.
 */
package app.search.ui;

import pl.brilevio.brilevio.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AdapterDelegate;
import app.image.ImageRequest;
import app.util.view.ImageLoadTracker;

import pl.brilevio.brilevio.activity.search.model.BrandSuggestion;

public class BrandSuggestionAdapter implements AdapterDelegate {

  /**
   * Built once from the constructor's context and reused for every row.
   */
  private LayoutInflater inflater;
  private BrandListener listener;

  public BrandSuggestionAdapter(Context context, BrandListener listener) {
    inflater = LayoutInflater.from(context);
    this.listener = listener;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder,
                               int position, Object item) {
    bindBrand((BrandViewHolder) holder, position, (BrandSuggestion) item);
  }

  @Override
  public BrandViewHolder onCreateViewHolder(ViewGroup parent) {
    View view = inflater.inflate(R.layout.layout_brand_suggestion_adapter_7, parent, false);
    return new BrandViewHolder(view);
  }

  public void bindBrand(BrandViewHolder holder, int position, BrandSuggestion suggestion) {
    holder.titleView.setText(suggestion.getName());
    holder.subtitleView.setText(String.valueOf(suggestion.getProductCount()));
    // suggestion.getImage() must be non-null; its URL is loaded through the shared
    // ImageLoadTracker instance.
    ImageLoadTracker.getInstance().load(holder.imageView, new ImageRequest(suggestion.getImage().getUrl()));
    BrandSuggestionAdapter adapter = this;
    // Replaced on each bind so a recycled row reports the brand it now shows.
    holder.itemView.setOnClickListener(view -> adapter.onBrandClicked(suggestion, view));
  }

  private void onBrandClicked(BrandSuggestion suggestion, View view) {
    listener.onBrandSelected(view, suggestion);
  }
}
