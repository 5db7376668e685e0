/*
 * Fetches the number of search results for a text query around a location, as an ApiTask whose
 * fetch method runs a count request and returns the count.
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
import pl.brilevio.brilevio.model.data.Location;

public class LocationSearchCountTask extends ApiTask {
    private final Location location;
    private final String query;

    public LocationSearchCountTask(ConnectionContext connectionContext, Location location, String query) {
        super(connectionContext);
        this.location = location;
        this.query = query;
    }

    @Override
    protected Long fetch() throws IOException, ErrorResponseException {
        // Type and brand ids are passed as null, so only the coordinates, the query and the feed
        // defaults shape the count.
        return ((SearchCount) ResponseUtils.getBodyOrThrow(
                ApiClientProvider.getInstance()
                        .getApiCallFactory()
                        .getSearchService()
                        .getSearchCount(this.location.getLatitude(), this.location.getLongitude(), this.query, null, null, FeedRequestDefaults.getDefaults())
                        .execute()))
                .getCount();
    }

}
