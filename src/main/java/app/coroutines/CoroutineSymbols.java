/*
 * Three shared kotlinx Symbol constants; each is a distinct object, so code can tell them apart by
 * reference.
 */
package app.coroutines;

import kotlinx.coroutines.internal.Symbol;

public abstract class CoroutineSymbols {
   public static final Symbol NULL_SYMBOL = new Symbol("NULL");
   public static final Symbol UNINITIALIZED_SYMBOL = new Symbol("UNINITIALIZED");
   public static final Symbol DONE_SYMBOL = new Symbol("DONE");
}
