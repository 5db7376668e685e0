/*
 * Picks the typed insert for a raw SolraNor by its numeric type: 0 gives an ImageSolraNor, 1 gives
 * a VideoSolraNor, and any other value gives null.
 */
package app.ads.network;

import kotlin.jvm.internal.Intrinsics;

import pl.brilevio.adserver.adservercommunication.communication.data.SolraNor;
import pl.brilevio.adserver.adservercommunication.communication.data.insert.BaseSolraNor;
import pl.brilevio.adserver.adservercommunication.communication.data.insert.ImageSolraNor;
import pl.brilevio.adserver.adservercommunication.communication.data.insert.VideoSolraNor;

public final class SolraNorConverter {
   public final BaseSolraNor convert(SolraNor solraNor) {
      Intrinsics.checkParameterIsNotNull(solraNor, "solraNor");
      int type = solraNor.getType();
      // Type 2, for example, returns null, and SolraNorSorter then drops that entry.
      return type != 0 ? (type != 1 ? null : new VideoSolraNor(solraNor)) : new ImageSolraNor(solraNor);
   }
}
