/*
 * Feed analytics event named for viewing favourites; it carries no parameters.
 */
package app.analytics.feed;

public class ViewFavouritesEvent extends FeedEvent {
   public ViewFavouritesEvent() {
      super("feed_view_favourites");
   }
}
