/*
 * Exposes AdModule.provideAdCache as a static call that builds a SessionFilter from browsing
 * history and a new-item checker, and rejects a null result.
 */
package app.di3;

import app.core.NewItemChecker;
import app.filter.SessionFilter;
import app.history.BrowsingHistory;

public abstract class AdCacheFactory implements dagger.internal.Factory {
   public static SessionFilter provideAdCache(AdModule module, BrowsingHistory history, NewItemChecker checker) {
      return (SessionFilter)dagger.internal.Preconditions.checkNotNullFromProvides(module.provideAdCache(history, checker));
   }
}
