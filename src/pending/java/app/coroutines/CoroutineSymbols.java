package app.coroutines;

import V6.E_2;

/**
 * Three separate instances, so each marker differs from the others and from null.
 */
public abstract class CoroutineSymbols {
   public static final E_2 NULL_SYMBOL = new E_2("NULL");
   public static final E_2 UNINITIALIZED_SYMBOL = new E_2("UNINITIALIZED");
   public static final E_2 DONE_SYMBOL = new E_2("DONE");
}
