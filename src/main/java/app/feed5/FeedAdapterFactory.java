/*
 * List adapter that renders items through per-class delegates: FullItem elements go to a
 * GreyedOfferAdapter and DetailedItem elements go to an ExpiredFeedPostDelegate. Both delegates
 * share the same favourite state, likes counter and click listener, and each gets its own request
 * manager.
 */
package app.feed5;

import android.content.Context;

import app.feed.items.ExpiredFeedPostDelegate;
import app.feed.items.GreyedOfferAdapter;
import app.core.FavoriteStateManager;
import app.listeners.CompositeListener;
import likes.count.LikesCounter;
import subscriptions.ItemRequestManager;
import subscriptions.ProductRequestManager;

import items.DetailedItem;
import items.FullItem;

import adapter.ItemAdapter;

import java.util.List;

public class FeedAdapterFactory extends ItemAdapter {

    public FeedAdapterFactory(Context context,
                              FavoriteStateManager favoriteStateManager,
                              LikesCounter likesCounter,
                              ProductRequestManager productRequestManager,
                              ItemRequestManager itemRequestManager,
                              CompositeListener compositeListener,
                              List items) {
        super(items);

        GreyedOfferAdapter offerAdapter = new GreyedOfferAdapter(context,
                favoriteStateManager,
                likesCounter,
                productRequestManager,
                compositeListener);

        ExpiredFeedPostDelegate expiredItemAdapter = new ExpiredFeedPostDelegate(context,
                favoriteStateManager,
                likesCounter,
                itemRequestManager,
                compositeListener);

        // Both delegates are registered in the constructor after super(items), so they are in
        // place before the adapter is used; items of other classes get no delegate from this
        // class.
        delegates().register(FullItem.class, offerAdapter);
        delegates().register(DetailedItem.class, expiredItemAdapter);
    }
}
