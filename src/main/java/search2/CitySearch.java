/*
 * Contract for feeding cities one at a time and reading back at most a limit of the matches.
 */
package search2;

import java.util.List;

import pl.brilevio.brilevio.activity.location.models.City;

public interface CitySearch {
   List getResults(int limit);

   boolean tryAdd(City city);

   boolean hasEnoughMatches(int count);
}
