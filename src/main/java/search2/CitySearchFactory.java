/*
 * Chooses PrefixSearch when normalizing the lowercased query leaves it unchanged. Otherwise it
 * builds PrefixAndContainsSearch with both forms of the query.
 */
package search2;

import text.StringNormalizer;

public class CitySearchFactory {
   public CitySearch createSearch(String query) {
      String lowerQuery = query.toLowerCase();
      String normalizedQuery = StringNormalizer.normalize(query.toLowerCase());
      return lowerQuery.equals(normalizedQuery) ? new PrefixSearch(lowerQuery) : new PrefixAndContainsSearch(lowerQuery, normalizedQuery);
   }
}
