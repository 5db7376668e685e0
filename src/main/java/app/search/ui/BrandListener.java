/*
 * Callback invoked with the tapped row view and its brand suggestion.
 */
package app.search.ui;

import android.view.View;

import pl.brilevio.brilevio.activity.search.model.BrandSuggestion;

public interface BrandListener {
  void onBrandSelected(View view, BrandSuggestion brandSuggestion);
}
