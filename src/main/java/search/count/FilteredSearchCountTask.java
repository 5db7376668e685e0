/*
 * Fetches from the search service how many results match a location plus the query, brand and type
 * filters held in a SearchParameters object. It runs as an ApiTask with the given connection
 * context. Its fetch method builds and executes the count request and turns the response into a
 * Long.
 */
package search.count;

import feed.FeedRequestDefaults;
import app.network.ResponseUtils;
import app.task2.ApiTask;
import java.io.IOException;
import nb.ConnectionContext;
import network.ApiClientProvider;
import pl.brilevio.api.data.api50.search.SearchCount;
import pl.brilevio.api.v2.exceptions.ErrorResponseException;
import pl.brilevio.brilevio.activity.search.filters.SearchParameters;
import pl.brilevio.brilevio.model.data.Location;

public class FilteredSearchCountTask extends ApiTask {
    private final Location location;
    private final SearchParameters searchParameters;

    public FilteredSearchCountTask(ConnectionContext connectionContext, Location location, SearchParameters searchParameters) {
        super(connectionContext);
        this.location = location;
        this.searchParameters = searchParameters;
    }

    @Override
    protected Long fetch() throws IOException, ErrorResponseException {
        String query = this.searchParameters.getQuery();
        String brandIds = this.searchParameters.getBrandIdsString();
        String typeIds = this.searchParameters.getTypeIdsString();
        // The call takes type ids before brand ids. getBodyOrThrow unwraps the response body,
        // which is cast to SearchCount, and its count is returned. Failures surface as IOException
        // or ErrorResponseException.
        return ((SearchCount) ResponseUtils.getBodyOrThrow(
                ApiClientProvider.getInstance()
                        .getApiCallFactory()
                        .getSearchService()
                        .getSearchCount(this.location.getLatitude(), this.location.getLongitude(), query, typeIds, brandIds, FeedRequestDefaults.getDefaults())
                        .execute()))
                .getCount();
    }


}
