/*
 * Abstract Map.Entry that forwards getKey, getValue, equals, hashCode and toString to a wrapped
 * entry. Subclasses must implement setValue.
 */
package entries;

import java.util.Map;

public abstract class DelegatingMapEntry implements Map.Entry {
   private final Map.Entry entry;

   public DelegatingMapEntry(Map.Entry entry) {
      // A null entry is rejected here, so later delegation never dereferences null.
      if (entry == null) {
         throw new NullPointerException("Map Entry must not be null.");
      } else {
         this.entry = entry;
      }
   }

   public boolean equals(Object other) {
      // Identity short-circuits. Otherwise the result is the wrapped entry's equals.
      return other == this ? true : this.entry.equals(other);
   }

   public Object getKey() {
      return this.entry.getKey();
   }

   public Object getValue() {
      return this.entry.getValue();
   }

   public int hashCode() {
      return this.entry.hashCode();
   }

   public String toString() {
      return this.entry.toString();
   }
}
