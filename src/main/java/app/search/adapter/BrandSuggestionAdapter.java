/*
 * A delegate-based list of brand suggestions plus a "show all" entry. Each item's class picks its
 * delegate, and the type number picks the view and layout those delegates use. The same
 * FavoritesViewContract receives clicks from both delegates, and replaceItems swaps the contents
 * in place.
 */
package app.search.adapter;

import pl.brilevio.brilevio.R;
import app.adapter.AdapterDelegate;
import adapter.ItemAdapter;
import app.favorites.FavoritesViewContract;
import items.ShowAllItem;
import app.search.suggestion.SuggestionItemDelegate;

import android.content.Context;

import java.util.List;

import pl.brilevio.brilevio.activity.search.model.BrandSuggestion;

public class BrandSuggestionAdapter extends ItemAdapter {

    public BrandSuggestionAdapter(Context context, List list, FavoritesViewContract favoritesViewContract, int type) {
        super(list);
        // Delegates are keyed by item class, so the list may mix BrandSuggestion and ShowAllItem
        // entries.
        getDelegatesManager().addDelegate(BrandSuggestion.class, createBrandDelegate(context, type, favoritesViewContract));
        getDelegatesManager().addDelegate(ShowAllItem.class, createSuggestionDelegate(context, type, favoritesViewContract));
    }

    public void replaceItems(List items) {
        // Clears and refills the list held by the base adapter, then redraws every row.
        getItems().clear();
        getItems().addAll(items);
        notifyDataSetChanged();
    }

    private AdapterDelegate createBrandDelegate(Context context, int type, FavoritesViewContract listener) {
        // Type 1 uses the image-only BrandSuggestionDelegate; types 2 and 3 use SuggestionDelegate
        // with their own layouts, and any other value uses the default layout.
        switch (type) {
            case 1:
                return new BrandSuggestionDelegate(context, listener);
            case 2:
                return new SuggestionDelegate(context, R.layout.layout_brand_suggestion_adapter_2, listener);
            case 3:
                return new SuggestionDelegate(context, R.layout.layout_brand_suggestion_adapter_3, listener);
            default:
                return new SuggestionDelegate(context, R.layout.layout_brand_suggestion_adapter, listener);
        }
    }

    private AdapterDelegate createSuggestionDelegate(Context context, int type, FavoritesViewContract listener) {
        // Type 2 and any value not listed share the default layout; types 1 and 3 each have their
        // own.
        switch (type) {
            case 1:
                return new SuggestionItemDelegate(context, R.layout.layout_brand_suggestion_adapter_5, listener);
            case 2:
            default:
                return new SuggestionItemDelegate(context, R.layout.layout_brand_suggestion_adapter_4, listener);
            case 3:
                return new SuggestionItemDelegate(context, R.layout.layout_brand_suggestion_adapter_6, listener);
        }
    }
}
