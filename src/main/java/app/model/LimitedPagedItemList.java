/*
 * Paged item list whose reported count is capped at a limit. For example, 25 items with limit 10
 * reports 10, and 4 items with limit 10 reports 4.
 */
package app.model;

import java.util.List;

import items.CategoryRequest;

public class LimitedPagedItemList extends PagedItemList {

   private int limit;

   public LimitedPagedItemList(CategoryRequest pager, List items, int limit) {
      super(pager, items);
      this.limit = limit;
   }

   @Override
   public int getCount() {
      return Math.min(limit, super.getCount());
   }
}
