/*
 * Because plus and minusKey return whatever the wrapped context returns, any context derived from
 * this one no longer carries the exception. Only this object holds it.
 */
package app.coroutines;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.CoroutineContext;

/**
 * Pairs an exception with a context. Every CoroutineContext operation is forwarded unchanged to the
 * wrapped context.
 */
public final class FailingContext implements CoroutineContext {
   /**
    * Public so that code receiving this context can read the exception. The constructor accepts
    * null for either argument.
    */
   public final Throwable exception;
   private final CoroutineContext context;

   public FailingContext(Throwable exception, CoroutineContext context) {
      this.exception = exception;
      this.context = context;
   }

   @Override
   public CoroutineContext plus(CoroutineContext context) {
      return this.context.plus(context);
   }

   @Override
   public CoroutineContext minusKey(CoroutineContext.Key key) {
      return this.context.minusKey(key);
   }

   @Override
   public CoroutineContext.Element get(CoroutineContext.Key key) {
      return this.context.get(key);
   }

   @Override
   public Object fold(Object initial, Function2 operation) {
      return this.context.fold(initial, operation);
   }
}
