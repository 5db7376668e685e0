/*
 * Feed analytics event named for viewing coupons; it carries no parameters.
 */
package app.analytics.feed;

public class ViewCouponsEvent extends FeedEvent {
   public ViewCouponsEvent() {
      super("feed_view_coupons");
   }
}
