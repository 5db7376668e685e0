/*
 * List adapter whose items are drawn by one FeedPostDelegate registered for DetailedItem. The
 * delegate is built from the caller's context, favourite-state manager, likes counter, item
 * request manager and listener, and the list goes to ItemAdapter.
 */
package app.feed.adapters;

import subscriptions.ItemRequestManager;

import android.content.Context;

import java.util.List;

import adapter.ItemAdapter;

import items.DetailedItem;

import app.feed.items.FeedPostDelegate;

import app.listeners.CompositeListener;

import app.core.FavoriteStateManager;

import likes.count.LikesCounter;

public class FolderFeedAdapter extends ItemAdapter {
   public FolderFeedAdapter(Context context, FavoriteStateManager favoriteStateManager, LikesCounter likesCounter, ItemRequestManager manager, CompositeListener listener, List list) {
      super(list);
      FeedPostDelegate delegate = new FeedPostDelegate(context, favoriteStateManager, likesCounter, manager, listener);
      this.delegates().register(DetailedItem.class, delegate);
   }
}
