package app.di3;

import app.core.NewItemChecker;
import app.filter.EventFilter;
import app.history.BrowsingHistory;

public abstract class AdStoreFactory implements N5.c_2 {
   /**
    * Builds an EventFilter from history and checker through AdModule.
    */
   public static EventFilter provideAdStore(AdModule module, BrowsingHistory history, NewItemChecker checker) {
      return (EventFilter)N5.e_2.f(module.provideAdStore(history, checker));
   }
}
