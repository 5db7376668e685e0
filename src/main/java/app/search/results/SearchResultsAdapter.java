/*
 * Builds a search results list that mixes three row kinds, each drawn by its own delegate chosen
 * by item class: FullItem rows by an OfferAdapter, DetailedItem rows by a FeedPostDelegate and
 * BrandSuggestion rows by a SuggestionDelegate. All three share the same context and click
 * listener, the first two also share the favourite and likes handlers, while offer rows use the
 * product manager and post rows the item manager.
 */
package app.search.results;

import subscriptions.ItemRequestManager;
import subscriptions.ProductRequestManager;

import app.search.adapter.SuggestionDelegate;
import app.feed.items.FeedPostDelegate;
import app.feed.items.OfferAdapter;
import app.core.FavoriteStateManager;
import app.listeners.CompositeListener;

import likes.count.LikesCounter;

import android.content.Context;

import java.util.List;

import adapter.ItemAdapter;

import items.DetailedItem;
import items.FullItem;

import pl.brilevio.brilevio.R;
import pl.brilevio.brilevio.activity.search.model.BrandSuggestion;

public class SearchResultsAdapter extends ItemAdapter {
    private OfferAdapter headerDelegate;
    private FeedPostDelegate productDelegate;
    private SuggestionDelegate suggestionDelegate;

    public SearchResultsAdapter(Context context,
                                FavoriteStateManager favoriteLoader,
                                LikesCounter likesCounter,
                                ProductRequestManager productManager,
                                ItemRequestManager itemManager,
                                CompositeListener clickListener,
                                List products) {
        super(products);
        headerDelegate = new OfferAdapter(context, favoriteLoader, likesCounter, productManager, clickListener);
        productDelegate = new FeedPostDelegate(context, favoriteLoader, likesCounter, itemManager, clickListener);
        // Brand suggestions use their own row layout and report taps to the shared click listener.
        suggestionDelegate =
                new SuggestionDelegate(context, R.layout.view_search_brand_suggestion, clickListener);
        getDelegateManager().addDelegate(FullItem.class, headerDelegate);
        getDelegateManager().addDelegate(DetailedItem.class, productDelegate);
        getDelegateManager().addDelegate(BrandSuggestion.class, suggestionDelegate);
    }
}
