/*
 * Pairs a list with a count supplied separately, so the count need not equal the list's size.
 */
package app.model;

import java.util.List;

public class CountedItems {

   private int count;
   private List items;

   public CountedItems(int count, List items) {
      this.count = count;
      this.items = items;
   }

   public List getItems() {
      return items;
   }

   public int getCount() {
      return count;
   }
}
