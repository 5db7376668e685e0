/*
 * Analytics event for a slider item click, recording its deep-link path.
 */
package app.analytics.feed;

public class SliderItemClickEvent extends FeedEvent {
   public SliderItemClickEvent(String str) {
      super("feed_slider_item_click");
      this.builder.put("deeplink_path", str);
   }
}
