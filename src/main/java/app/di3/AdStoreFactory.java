/*
 * Static access to AdModule.provideAdStore, which builds an EventFilter from browsing history and
 * a new-item checker and rejects a null result.
 */
package app.di3;

import app.core.NewItemChecker;
import app.filter.EventFilter;
import app.history.BrowsingHistory;

public abstract class AdStoreFactory implements dagger.internal.Factory {
   public static EventFilter provideAdStore(AdModule module, BrowsingHistory history, NewItemChecker checker) {
      return (EventFilter)dagger.internal.Preconditions.checkNotNullFromProvides(module.provideAdStore(history, checker));
   }
}
