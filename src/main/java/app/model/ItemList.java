/*
 * Basic page result wrapping a raw list and reporting the list's size as its count. A null list
 * makes getCount throw.
 */
package app.model;

import java.util.List;

import paging.PageResult;

public class ItemList implements PageResult {

   private List items;

   public ItemList(List items) {
      this.items = items;
   }

   @Override
   public List getItems() {
      return items;
   }

   @Override
   public int getCount() {
      return getItems().size();
   }
}
