package app.di3;

import app.core.NewItemChecker;
import app.filter.SessionFilter;
import app.history.BrowsingHistory;

public abstract class AdCacheFactory implements N5.c_2 {
   /**
    * Builds a SessionFilter from history and checker through AdModule.
    */
   public static SessionFilter provideAdCache(AdModule module, BrowsingHistory history, NewItemChecker checker) {
      return (SessionFilter)N5.e_2.f(module.provideAdCache(history, checker));
   }
}
