/*
 * Item list holding the category request that produced it plus a separate count, seeded from the
 * list size and changeable through setCount. getCount still reports the list size; the stored
 * value is read only through getCount2.
 */
package app.model;

import java.util.List;

import items.CategoryRequest;

public class PagedItemList extends ItemList {

   private CategoryRequest pager;
   private int count;

   public PagedItemList(CategoryRequest pager, List items) {
      super(items);
      this.pager = pager;
      this.count = items.size();
   }

   public CategoryRequest getPager() {
      return pager;
   }

   public int getCount2() {
      return count;
   }

   public void setCount(int count) {
      this.count = count;
   }
}
