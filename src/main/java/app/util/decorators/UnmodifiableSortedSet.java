/*
 * Read-only view of a SortedSet. Reads go to the wrapped set, the overridden mutators throw
 * UnsupportedOperationException, and range views are wrapped again so they also stay read-only.
 * Instances come only from the static factory, which skips wrapping when the set already carries
 * UnmodifiableMarker.
 */
package app.util.decorators;

import markers.UnmodifiableMarker;

import iterators.IteratorWrappers;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Collection;
import java.util.Iterator;
import java.util.SortedSet;
import java.util.function.Predicate;

public final class UnmodifiableSortedSet extends SortedSetDecorator implements UnmodifiableMarker {
   private UnmodifiableSortedSet(SortedSet set) {
      super(set);
   }

   /**
    * A set that is already marked is returned unchanged, so repeated wrapping never stacks layers.
    * This class is itself marked, which lets the range views below rely on the same check.
    */
   public static SortedSet unmodifiableSortedSet(SortedSet set) {
      if (set instanceof UnmodifiableMarker) {
         return set;
      } else {
         return new UnmodifiableSortedSet(set);
      }
   }

   /**
    * Restores the delegate from the extra object that writeObject writes after the default fields,
    * so the two methods must read and write in the same order.
    */
   private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
      stream.defaultReadObject();
      this.setDelegate((Collection)stream.readObject());
   }

   private void writeObject(ObjectOutputStream stream) throws IOException {
      stream.defaultWriteObject();
      stream.writeObject(this.getDelegate());
   }

   @Override
   public boolean add(Object element) {
      throw new UnsupportedOperationException();
   }

   @Override
   public boolean addAll(Collection collection) {
      throw new UnsupportedOperationException();
   }

   @Override
   public void clear() {
      throw new UnsupportedOperationException();
   }

   @Override
   public SortedSet headSet(Object toElement) {
      // By the SortedSet contract, range views are backed by the delegate, so later changes to the
      // underlying set still show through the wrapped view.
      return unmodifiableSortedSet(this.getDelegate().headSet(toElement));
   }

   @Override
   public Iterator iterator() {
      return IteratorWrappers.wrap(this.getDelegate().iterator());
   }

   @Override
   public boolean remove(Object element) {
      throw new UnsupportedOperationException();
   }

   @Override
   public boolean removeAll(Collection collection) {
      throw new UnsupportedOperationException();
   }

   @Override
   public boolean removeIf(Predicate predicate) {
      throw new UnsupportedOperationException();
   }

   @Override
   public boolean retainAll(Collection collection) {
      throw new UnsupportedOperationException();
   }

   @Override
   public SortedSet subSet(Object fromElement, Object toElement) {
      return unmodifiableSortedSet(this.getDelegate().subSet(fromElement, toElement));
   }

   @Override
   public SortedSet tailSet(Object fromElement) {
      return unmodifiableSortedSet(this.getDelegate().tailSet(fromElement));
   }
}
