package app.ads.network;

import F6.n_2;

import O5.t_2;

import java.util.Map;

import pl.brilevio.adserver.adservercommunication.communication.data.params.AdDisplayType;
import pl.brilevio.adserver.adservercommunication.communication.service.AdService;

import s6.H_2;

public final class AdRepository {
   private final AdService adService;

   public AdRepository(AdService adService) {
      n_2.g(adService, "adService");
      this.adService = adService;
   }

   public final t_2 fetchAdDisplay(long pageId, AdDisplayType adType, Map values) {
      n_2.g(adType, "adType");
      // A null values map is replaced by H_2.h(), so the service is never passed null here.
      return this.adService.getAdDisplay(pageId, adType.getValue(), (Map)(values == null ? H_2.h() : values));
   }

   public final t_2 fetchAdInserts(long pageId) {
      SolraNorConverter converter = new SolraNorConverter();
      // The sorter turns each list of raw inserts into typed inserts ordered by after page.
      t_2 insertsSingle = this.adService.getAdInserts(pageId).k(new SolraNorSorter(converter));
      n_2.b(insertsSingle, "adService.getAdInserts(l…rPage }\n                }");
      return insertsSingle;
   }
}
