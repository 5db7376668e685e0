/*
 * RxJava mapping step that converts a list of raw SolraNor entries and returns them sorted by
 * after-page.
 */
package app.ads.network;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import pl.brilevio.adserver.adservercommunication.communication.data.SolraNor;
import pl.brilevio.adserver.adservercommunication.communication.data.insert.BaseSolraNor;

import kotlin.collections.CollectionsKt;

final class SolraNorSorter implements Function {
   final SolraNorConverter converter;

   SolraNorSorter(SolraNorConverter converter) {
      this.converter = converter;
   }

   public final List convertAndSort(List inserts) {
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(inserts, "inserts");
      Iterable iterable = (Iterable)inserts;
      Collection destination = (Collection)(new ArrayList());
      Iterator iterator = iterable.iterator();

      // Entries the converter maps to null are skipped, so the output may be shorter than the
      // input. An empty list gives an empty list.
      while(iterator.hasNext()) {
         Object element = iterator.next();
         BaseSolraNor converted = SolraNorSorter.this.converter.convert((SolraNor)element);
         if (converted != null) {
            destination.add(converted);
         }
      }

      // sortedWith is stable, so entries with equal after-page values keep their input order.
      return CollectionsKt.sortedWith(destination, new AfterPageComparator());
   }

   @Override
   public Object apply(Object inserts) {
      return this.convertAndSort((List)inserts);
   }
}
