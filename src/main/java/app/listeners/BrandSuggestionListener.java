/*
 * Callback for a click on a BrandSuggestion, passed together with the clicked View.
 */
package app.listeners;

import android.view.View;

import pl.brilevio.brilevio.activity.search.model.BrandSuggestion;

public interface BrandSuggestionListener {
    void onBrandSuggestionClick(View view, BrandSuggestion suggestion);
}
