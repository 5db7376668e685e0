/*
 * Feed analytics event named for viewing leaflets; it carries no parameters.
 */
package app.analytics.feed;

public class ViewLeafletsEvent extends FeedEvent {
   public ViewLeafletsEvent() {
      super("feed_view_leaflets");
   }
}
