/*
 * Analytics event for a billboard click, recording its deep-link path.
 */
package app.analytics.feed;

public class BillboardClickEvent extends FeedEvent {
   public BillboardClickEvent(String str) {
      super("feed_billboard_context_click");
      this.builder.put("deeplink_path", str);
   }
}
