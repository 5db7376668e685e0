/*
 * Base for Set decorators that forward their work to a wrapped Set. Equality and hash code come
 * from the delegate, so a decorator equals any set its delegate equals.
 */
package app.util.decorators;

import java.util.Set;

import collection.DelegatingCollection;

public abstract class SetDecorator extends DelegatingCollection implements Set {
   protected SetDecorator(Set set) {
      super(set);
   }

   @Override
   protected Set getDelegate() {
      return (Set)super.getDelegate();
   }

   @Override
   public boolean equals(Object other) {
      return other == this || this.getDelegate().equals(other);
   }

   @Override
   public int hashCode() {
      return this.getDelegate().hashCode();
   }
}
