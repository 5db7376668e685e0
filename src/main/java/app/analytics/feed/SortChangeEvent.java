/*
 * Analytics event for a feed sort change, recording the chosen sort type.
 */
package app.analytics.feed;

public class SortChangeEvent extends FeedEvent {
   public SortChangeEvent(String str) {
      super("feed_sort_change");
      this.builder.put("sort_type", str);
   }
}
