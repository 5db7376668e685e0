/*
 * Static access to AdModule.provideAdRequester, which combines schedulers, an EventFilter and an
 * AdPolicy into a ProductRequestManager and throws if the module returns null.
 */
package app.di3;

import app.ads.ticket.AdPolicy;
import app.filter.EventFilter;
import schedulers.SchedulerProvider;
import subscriptions.ProductRequestManager;

public abstract class AdRequesterFactory implements dagger.internal.Factory {
   public static ProductRequestManager provideAdRequester(AdModule module, SchedulerProvider schedulers, EventFilter filter, AdPolicy policy) {
      return (ProductRequestManager)dagger.internal.Preconditions.checkNotNullFromProvides(module.provideAdRequester(schedulers, filter, policy));
   }
}
