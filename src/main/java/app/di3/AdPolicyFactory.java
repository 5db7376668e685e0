/*
 * Static access to AdModule.provideAdPolicy, throwing if the module returns null.
 */
package app.di3;

import app.ads.ticket.AdPolicy;

public abstract class AdPolicyFactory implements dagger.internal.Factory {
   public static AdPolicy provideAdPolicy(AdModule module) {
      return (AdPolicy)dagger.internal.Preconditions.checkNotNullFromProvides(module.provideAdPolicy());
   }
}
