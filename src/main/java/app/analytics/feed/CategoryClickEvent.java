/*
 * Analytics event for a category click, sending the category id as text.
 */
package app.analytics.feed;

public class CategoryClickEvent extends FeedEvent {
   public CategoryClickEvent(long id) {
      super("feed_category_click");
      this.builder.put("category_id", String.valueOf(id));
   }
}
