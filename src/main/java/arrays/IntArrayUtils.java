/*
 * Offers a varargs membership test that forwards to IntArrays.contains.
 */
package arrays;

import app.util2.IntArrays;

public abstract class IntArrayUtils {
   public static boolean contains(int value, int... values) {
      return IntArrays.contains(values, value);
   }
}
