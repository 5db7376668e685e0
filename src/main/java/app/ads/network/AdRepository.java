/*
 * Wraps an AdService behind two page-scoped fetches. fetchAdDisplay passes the page id, the
 * display type's value and a parameter map straight through to the service, while fetchAdInserts
 * post-processes the list of inserts the service returns.
 */
package app.ads.network;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;

import java.util.Map;

import pl.brilevio.adserver.adservercommunication.communication.data.params.AdDisplayType;
import pl.brilevio.adserver.adservercommunication.communication.service.AdService;

import kotlin.collections.MapsKt;

public final class AdRepository {
   private final AdService adService;

   public AdRepository(AdService adService) {
      Intrinsics.checkParameterIsNotNull(adService, "adService");
      this.adService = adService;
   }

   public final Single fetchAdDisplay(long pageId, AdDisplayType adType, Map values) {
      Intrinsics.checkParameterIsNotNull(adType, "adType");
      // A null values map is replaced by MapsKt.emptyMap(), so the service is never passed null here.
      return this.adService.getAdDisplay(pageId, adType.getValue(), (Map)(values == null ? MapsKt.emptyMap() : values));
   }

   public final Single fetchAdInserts(long pageId) {
      SolraNorConverter converter = new SolraNorConverter();
      // The map step runs on each emitted list. Entries the converter rejects are dropped, and the
      // rest are ordered by their after-page value.
      Single insertsSingle = this.adService.getAdInserts(pageId).map(new SolraNorSorter(converter));
      Intrinsics.checkExpressionValueIsNotNull(insertsSingle, "adService.getAdInserts(l…rPage }\n                }");
      return insertsSingle;
   }
}
