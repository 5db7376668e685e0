/*
 * Feed analytics event named for viewing the profile; it carries no parameters.
 */
package app.analytics.feed;

public class ViewProfileEvent extends FeedEvent {
   public ViewProfileEvent() {
      super("feed_view_profile");
   }
}
