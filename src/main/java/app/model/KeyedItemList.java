/*
 * Item list tagged with a long key. Its count remains the wrapped list's size.
 */
package app.model;

import java.util.List;

public class KeyedItemList extends ItemList {

   private long key;

   public KeyedItemList(long key, List items) {
      super(items);
      this.key = key;
   }

   public long getKey() {
      return key;
   }
}
