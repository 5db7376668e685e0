package app.di3;

import app.ads.ticket.AdPolicy;
import app.filter.SessionFilter;
import app.scheduler.SchedulerProvider;
import subscriptions.ItemRequestManager;

public abstract class AdLoaderFactory implements N5.c_2 {
   /**
    * Passes schedulers, SessionFilter and policy to AdModule.provideAdLoader to build an
    * ItemRequestManager.
    */
   public static ItemRequestManager provideAdLoader(AdModule module, SchedulerProvider schedulers, SessionFilter filter, AdPolicy policy) {
      return (ItemRequestManager)N5.e_2.f(module.provideAdLoader(schedulers, filter, policy));
   }
}
