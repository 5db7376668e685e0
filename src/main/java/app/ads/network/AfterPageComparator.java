/*
 * Sorts BaseSolraNor items by ascending after-page value. compareValues puts null first, and
 * elements of any other type fail the cast.
 */
package app.ads.network;

import java.util.Comparator;

import pl.brilevio.adserver.adservercommunication.communication.data.insert.BaseSolraNor;

public final class AfterPageComparator implements Comparator {
   @Override
   public final int compare(Object t1, Object t2) {
      return kotlin.comparisons.ComparisonsKt.compareValues(((BaseSolraNor)t1).getAfterPage(), ((BaseSolraNor)t2).getAfterPage());
   }
}
