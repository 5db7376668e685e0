/*
 * Keeps cities whose normalized lowercase name starts with the query. The factory uses this search
 * only when normalization leaves the query unchanged.
 */
package search2;

import text.StringNormalizer;

import java.util.ArrayList;
import java.util.List;

import pl.brilevio.brilevio.activity.location.models.City;

class PrefixSearch implements CitySearch {
   private final List matches;
   private final String query;

   PrefixSearch(String query) {
      this.matches = new ArrayList();
      this.query = query;
   }

   public List getResults(int limit) {
      List results = this.matches;
      // Returns a subList view of the internal list, not a copy. With 2 matches and a limit of 5,
      // both are returned.
      return results.subList(0, Math.min(results.size(), limit));
   }

   public boolean tryAdd(City city) {
      // The name is normalized, but the query is used as given, since the factory supplies it
      // already unchanged by normalization.
      if (StringNormalizer.normalize(city.getName().toLowerCase()).startsWith(this.query)) {
         this.matches.add(city);
         return true;
      } else {
         return false;
      }
   }

   public boolean hasEnoughMatches(int count) {
      return this.matches.size() >= count;
   }
}
