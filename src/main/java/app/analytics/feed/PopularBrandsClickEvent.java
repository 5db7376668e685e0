/*
 * Analytics event for a popular-brand click, sending the brand name and the numeric brand id
 * converted to text.
 */
package app.analytics.feed;

public class PopularBrandsClickEvent extends FeedEvent {
   public PopularBrandsClickEvent(String name, long id) {
      super("feed_popular_brands_context_click");
      this.builder.put("brand_name", name);
      this.builder.put("brand_id", String.valueOf(id));
   }
}
