/*
 * Keeps cities whose normalized lowercase name starts with the normalized query. Each is sorted
 * into one of two lists: exact matches, whose plain lowercase name also starts with the raw query,
 * and matches found only after normalization.
 */
package search2;

import text.StringNormalizer;

import java.util.ArrayList;
import java.util.List;

import pl.brilevio.brilevio.activity.location.models.City;

class PrefixAndContainsSearch implements CitySearch {
   private final List exactMatches;
   private final List normalizedMatches;
   private final String query;
   private final String normalizedQuery;

   PrefixAndContainsSearch(String query, String normalizedQuery) {
      this.exactMatches = new ArrayList();
      this.normalizedMatches = new ArrayList();
      this.query = query;
      this.normalizedQuery = normalizedQuery;
   }

   // Exact prefix matches come before matches found only after normalization.
   public List getResults(int limit) {
      ArrayList results = new ArrayList(this.exactMatches);
      results.addAll(this.normalizedMatches);
      // With 3 exact and 4 normalized matches and a limit of 5, this returns the 3 exact ones and
      // then 2 normalized ones.
      return results.subList(0, Math.min(results.size(), limit));
   }

   public boolean tryAdd(City city) {
      String name = city.getName().toLowerCase();
      if (StringNormalizer.normalize(name).startsWith(this.normalizedQuery)) {
         if (name.startsWith(this.query)) {
            this.exactMatches.add(city);
            return true;
         }

         // A match found only through normalization is kept but reported as false.
         this.normalizedMatches.add(city);
      }

      return false;
   }

   public boolean hasEnoughMatches(int count) {
      // Only exact matches count here, so normalized-only matches never satisfy the threshold.
      return this.exactMatches.size() >= count;
   }
}
