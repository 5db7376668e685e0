package search.count;

import pl.brilevio.brilevio.activity.location.models.City;

/**
 * What AutocompleteLoader asks the server for: the typed query and the position of the city the
 * suggestions are for. The screen keeps one request and sets the query as the user types.
 */
public class AutocompleteRequest {

    private final City city;
    private String query;

    public AutocompleteRequest(City city) {
        this.city = city;
    }

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public double getLatitude() {
        return city.getLatitude();
    }

    public double getLongitude() {
        return city.getLongitude();
    }
}
