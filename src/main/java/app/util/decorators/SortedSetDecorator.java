/*
 * Adds SortedSet's comparator, first and last by forwarding them to the delegate. The constructor
 * accepts any Set, but getDelegate casts to SortedSet, so a delegate that is not sorted makes
 * these calls throw ClassCastException.
 */
package app.util.decorators;

import java.util.Comparator;
import java.util.Set;
import java.util.SortedSet;

public abstract class SortedSetDecorator extends SetDecorator implements SortedSet {
   protected SortedSetDecorator(Set set) {
      super(set);
   }

   @Override
   public Comparator comparator() {
      return this.getDelegate().comparator();
   }

   @Override
   protected SortedSet getDelegate() {
      return (SortedSet)super.getDelegate();
   }

   @Override
   public Object first() {
      return this.getDelegate().first();
   }

   @Override
   public Object last() {
      return this.getDelegate().last();
   }
}
