/*
 * Main feed list adapter, which registers six item classes against five delegates. The product,
 * item and category request managers are taken from one RequestManagers bundle, and each goes to
 * one of the offer, post and like delegates. Those three delegates share the favourite-state
 * manager and likes counter, while category images and the two prompt events need only the context
 * and listener. The items can be replaced later through updateItems.
 */
package app.feed.adapters;

import subscriptions.RequestManagers;

import android.content.Context;

import java.util.List;

import adapter.ItemAdapter;

import items.CategoryRequest;
import items.DetailedItem;
import items.FullItem;

import categories.CategoryItem;

import prompts.LoginRequestEvent;
import prompts.NpsRequestEvent;

import app.feed.items.FeedLikeDelegate;
import app.feed.items.FeedPostDelegate;
import app.feed.items.ImageItemDelegate;
import app.feed.items.OfferAdapter;
import app.feed.items.PictureDelegate;

import app.listeners.CompositeListener;

import app.core.FavoriteStateManager;

import likes.count.LikesCounter;

public class FullFeedAdapter extends ItemAdapter {
   private OfferAdapter primaryAdapter;
   private FeedLikeDelegate tertiaryAdapter;
   private FeedPostDelegate secondaryAdapter;

   public FullFeedAdapter(
           Context context,
           FavoriteStateManager favoriteStateManager,
           LikesCounter likesCounter,
           RequestManagers managers,
           CompositeListener listener,
           List list
   ) {
      super(list);
      this.primaryAdapter = new OfferAdapter(
              context, favoriteStateManager, likesCounter, managers.getProductManager(), listener);
      this.secondaryAdapter = new FeedPostDelegate(
              context, favoriteStateManager, likesCounter, managers.getItemManager(), listener);
      this.tertiaryAdapter = new FeedLikeDelegate(
              context, favoriteStateManager, likesCounter, managers.getCategoryManager(), listener);
      this.delegates().register(FullItem.class, this.primaryAdapter);
      this.delegates().register(DetailedItem.class, this.secondaryAdapter);
      this.delegates().register(CategoryRequest.class, this.tertiaryAdapter);
      this.delegates().register(CategoryItem.class, new ImageItemDelegate(context, listener));
      // One PictureDelegate instance serves both the NPS prompt events and the login prompt
      // events.
      PictureDelegate delegate = new PictureDelegate(context, listener);
      this.delegates().register(NpsRequestEvent.class, delegate);
      this.delegates().register(LoginRequestEvent.class, delegate);
   }

   /**
    * Sets the new items through the delegate registry rather than through the list given to the
    * constructor.
    */
   public void updateItems(List list) {
      this.delegates().setItems(list);
   }
}
