package app.shake;

import app.events.EventDispatcher;

public abstract class ShakeFragmentInjector {
   public static void injectComponent(ShakeFragment fragment, EventDispatcher component) {
      // Sets the package-private field; this must happen before startShake dispatches events.
      fragment.component = component;
   }
}
