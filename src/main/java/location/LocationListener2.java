/*
 * Callback for a location picker that reports either a chosen list position or a chosen City.
 */
package location;

import pl.brilevio.brilevio.activity.location.models.City;

public interface LocationListener2 {

	void onItemSelected(int position);

	void onCitySelected(City city);
}
