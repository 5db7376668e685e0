package app.coroutines;

import kotlin.jvm.functions.Function2;

import app.coroutines2.g_2;

/**
 * Pairs an exception with a context. Every g_2 operation is forwarded unchanged to the wrapped
 * context.
 */
public final class FailingContext implements g_2 {
   public final Throwable exception;
   private final g_2 context;

   public FailingContext(Throwable exception, g_2 context) {
      this.exception = exception;
      this.context = context;
   }

   /**
    * The result comes from the wrapped context, so it no longer carries the exception.
    */
   @Override
   public g_2 F(g_2 context) {
      return this.context.F(context);
   }

   @Override
   public g_2 Y(g_2.c_2 key) {
      return this.context.Y(key);
   }

   @Override
   public g_2.b_2 a(g_2.c_2 key) {
      return this.context.a(key);
   }

   @Override
   public Object f(Object initial, Function2 operation) {
      return this.context.f(initial, operation);
   }
}
