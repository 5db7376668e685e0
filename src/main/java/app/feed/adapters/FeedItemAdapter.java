/*
 * List adapter whose items are drawn by one OfferAdapter registered for FullItem. The OfferAdapter
 * is built from the caller's context, favourite-state manager, likes counter, product request
 * manager and listener, and the list itself goes to ItemAdapter.
 */
package app.feed.adapters;

import android.content.Context;

import java.util.List;

import adapter.ItemAdapter;

import items.FullItem;

import app.feed.items.OfferAdapter;

import app.listeners.CompositeListener;

import app.core.FavoriteStateManager;

import likes.count.LikesCounter;

import subscriptions.ProductRequestManager;

public class FeedItemAdapter extends ItemAdapter {
   public FeedItemAdapter(Context context, FavoriteStateManager favoriteStateManager, LikesCounter likesCounter, ProductRequestManager manager, CompositeListener listener, List list) {
      super(list);
      OfferAdapter adapter = new OfferAdapter(context, favoriteStateManager, likesCounter, manager, listener);
      this.delegates().register(FullItem.class, adapter);
   }
}
