package app.di3;

import app.ads.ticket.AdPolicy;

public abstract class AdPolicyFactory implements N5.c_2 {
   /**
    * Each call gets a new AdPolicy from AdModule.provideAdPolicy.
    */
   public static AdPolicy provideAdPolicy(AdModule module) {
      return (AdPolicy)N5.e_2.f(module.provideAdPolicy());
   }
}
