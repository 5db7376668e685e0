package app.ads.network;

import F6.n_2;

import pl.brilevio.adserver.adservercommunication.communication.service.AdService;

/**
 * Wraps a single AdService that is fixed at construction.
 */
public final class AdServiceHolder {
   private final AdService adService;

   public AdServiceHolder(AdService adService) {
      n_2.g(adService, "adService");
      this.adService = adService;
   }
}
