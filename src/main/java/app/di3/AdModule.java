/*
 * Builds the ad pipeline objects. A BrowsingHistory and a NewItemChecker feed either an
 * EventFilter or a SessionFilter, and each filter is paired with schedulers and an AdPolicy in a
 * request manager.
 */
package app.di3;

import app.ads.ticket.AdPolicy;
import app.core.NewItemChecker;
import app.filter.EventFilter;
import app.filter.SessionFilter;
import app.history.BrowsingHistory;
import schedulers.SchedulerProvider;
import subscriptions.ItemRequestManager;
import subscriptions.ProductRequestManager;

public class AdModule {
   ProductRequestManager provideAdRequester(SchedulerProvider schedulers, EventFilter filter, AdPolicy policy) {
      return new ProductRequestManager(schedulers, filter, policy);
   }

   EventFilter provideAdStore(BrowsingHistory history, NewItemChecker checker) {
      return new EventFilter(history, checker);
   }

   SessionFilter provideAdCache(BrowsingHistory history, NewItemChecker checker) {
      return new SessionFilter(history, checker);
   }

   /**
    * Each call builds a new AdPolicy, so the two request managers share one only if the caller
    * passes them the same instance.
    */
   AdPolicy provideAdPolicy() {
      return new AdPolicy();
   }

   ItemRequestManager provideAdLoader(SchedulerProvider schedulers, SessionFilter filter, AdPolicy policy) {
      return new ItemRequestManager(schedulers, filter, policy);
   }
}
