/*
 * Holds an AdService given at construction, which Kotlin's parameter check requires to be
 * non-null.
 */
package app.ads.network;

import kotlin.jvm.internal.Intrinsics;

import pl.brilevio.adserver.adservercommunication.communication.service.AdService;

public final class AdServiceHolder {
   private final AdService adService;

   public AdServiceHolder(AdService adService) {
      Intrinsics.checkParameterIsNotNull(adService, "adService");
      this.adService = adService;
   }
}
