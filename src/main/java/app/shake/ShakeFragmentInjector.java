/*
 * Sets ShakeFragment's package-private EventBus field from outside for injection.
 */
package app.shake;

import events.EventBus;

public abstract class ShakeFragmentInjector {
   public static void injectComponent(ShakeFragment fragment, EventBus component) {
      fragment.component = component;
   }
}
