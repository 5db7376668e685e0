/*
 * Static access to AdModule.provideAdLoader, which puts a scheduler source, a SessionFilter and an
 * AdPolicy into an ItemRequestManager and throws if the module returns null.
 */
package app.di3;

import app.ads.ticket.AdPolicy;
import app.filter.SessionFilter;
import schedulers.SchedulerProvider;
import subscriptions.ItemRequestManager;

public abstract class AdLoaderFactory implements dagger.internal.Factory {
   public static ItemRequestManager provideAdLoader(AdModule module, SchedulerProvider schedulers, SessionFilter filter, AdPolicy policy) {
      return (ItemRequestManager)dagger.internal.Preconditions.checkNotNullFromProvides(module.provideAdLoader(schedulers, filter, policy));
   }
}
