/*
 * Rethrows an abort exception unless it belongs to the given collector. When the owner matches,
 * the method returns normally and the exception is swallowed.
 */
package app.coroutines;

import kotlinx.coroutines.flow.internal.AbortFlowException;

public abstract class FlowAbortHelper {
   public static final void checkAbort(AbortFlowException exception, kotlinx.coroutines.flow.FlowCollector collector) {
      if (exception.owner != collector) {
         throw exception;
      }
   }
}
