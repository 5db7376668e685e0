/*
 * Wraps an ArrayList as a raw List and mirrors its element count in the inherited atomic int, so
 * size and isEmpty read that counter rather than the list. Every add, addAll, remove, removeAll,
 * retainAll and clear delegates to the backing list and then stores the new size with lazySet.
 * Lookups, iteration, set, subList and toString delegate straight to the list. The counter is
 * correct after each of these calls only because every call that changes the count refreshes it.
 */
package collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;
import java.util.concurrent.atomic.AtomicInteger;

public final class CountedList extends AtomicInteger implements List, RandomAccess {
   final ArrayList items = new ArrayList();

   public boolean add(Object element) {
      boolean added = this.items.add(element);
      // The counter is copied from the list size rather than incremented, so an add that returns
      // false leaves it at the true size.
      this.lazySet(this.items.size());
      return added;
   }

   public boolean addAll(Collection collection) {
      boolean added = this.items.addAll(collection);
      // Adding 3 items to a list of 2 stores 5. An empty collection leaves the count as it was.
      this.lazySet(this.items.size());
      return added;
   }

   public ListIterator listIterator() {
      return this.items.listIterator();
   }

   public boolean remove(Object element) {
      boolean removed = this.items.remove(element);
      this.lazySet(this.items.size());
      return removed;
   }

   public Object[] toArray() {
      return this.items.toArray();
   }

   public ListIterator listIterator(int index) {
      return this.items.listIterator(index);
   }

   public Object[] toArray(Object[] array) {
      return this.items.toArray(array);
   }

   public void add(int index, Object element) {
      this.items.add(index, element);
      this.lazySet(this.items.size());
   }

   public boolean addAll(int index, Collection collection) {
      boolean added = this.items.addAll(index, collection);
      this.lazySet(this.items.size());
      return added;
   }

   public Object remove(int index) {
      Object removed = this.items.remove(index);
      this.lazySet(this.items.size());
      return removed;
   }

   public void clear() {
      this.items.clear();
      // The list is known to be empty here, so 0 is written without reading the size.
      this.lazySet(0);
   }

   public boolean contains(Object element) {
      return this.items.contains(element);
   }

   public boolean containsAll(Collection collection) {
      return this.items.containsAll(collection);
   }

   public boolean equals(Object other) {
      // Two CountedLists compare by their backing lists. Any other object is compared with
      // ArrayList.equals, so a plain List holding the same elements in the same order is equal.
      return other instanceof CountedList ? this.items.equals(((CountedList)other).items) : this.items.equals(other);
   }

   public Object get(int index) {
      return this.items.get(index);
   }

   public int hashCode() {
      // Uses the backing list's hash, which stays consistent with equals against plain lists.
      return this.items.hashCode();
   }

   public int indexOf(Object element) {
      return this.items.indexOf(element);
   }

   public boolean isEmpty() {
      // Reads the counter, not the list, so this returns the value of the last lazySet.
      return this.get() == 0;
   }

   public Iterator iterator() {
      return this.items.iterator();
   }

   public int lastIndexOf(Object element) {
      return this.items.lastIndexOf(element);
   }

   public boolean removeAll(Collection collection) {
      boolean changed = this.items.removeAll(collection);
      this.lazySet(this.items.size());
      return changed;
   }

   public boolean retainAll(Collection collection) {
      boolean changed = this.items.retainAll(collection);
      this.lazySet(this.items.size());
      return changed;
   }

   public Object set(int index, Object element) {
      // Replacing an element keeps the count, so the counter is not updated.
      return this.items.set(index, element);
   }

   public int size() {
      return this.get();
   }

   public List subList(int fromIndex, int toIndex) {
      return this.items.subList(fromIndex, toIndex);
   }

   public String toString() {
      return this.items.toString();
   }
}
