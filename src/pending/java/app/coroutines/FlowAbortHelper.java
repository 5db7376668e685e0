package app.coroutines;

import kotlinx.coroutines.flow.internal.AbortFlowException;

public abstract class FlowAbortHelper {
   public static final void checkAbort(AbortFlowException exception, T6.c_2 collector) {
      // Only an abort raised for this same collector is swallowed; an abort for any other
      // collector is rethrown.
      if (exception.g != collector) {
         throw exception;
      }
   }
}
