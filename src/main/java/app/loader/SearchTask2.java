/*
 * Runs a search from the current SearchLoadParams and returns one page of items together with the
 * total hit count. It makes two requests. The results call is paged by the params' cursor and
 * passes no category filter. A separate count call uses the same location, query, brand and type
 * filters.
 */
package app.loader;

import java.io.IOException;
import java.util.List;

import pl.brilevio.api.v2.exceptions.ErrorResponseException;
import pl.brilevio.brilevio.activity.search.filters.SearchParameters;
import pl.brilevio.brilevio.model.data.Location;
import pl.brilevio.brilevio.model.provider.async.specific.base.params.SearchLoadParams;

import app.model.KeyedItemList;
import app.feed.model.FeedItem;
import paging.SearchRequest;
import nb.ConnectionContext;

public class SearchTask2 extends SearchTask<KeyedItemList> {

	public SearchTask2(ConnectionContext context, SearchRequest request) {
		super(context, request);
	}

	@Override
	protected KeyedItemList fetchResult() throws IOException, ErrorResponseException {
		SearchLoadParams params = (SearchLoadParams) loadParamsProvider.getLoadParams();
		Location location = params.getLocation();
		SearchParameters searchParams = params.getSearchParameters();
		String query = searchParams.getQuery();
		String brand = searchParams.getBrandIdsString();
		String filters = searchParams.getTypeIdsString();
		List result = fetchSearchResults(location, query, filters, brand, params.getCursor(), null);
		// The count call takes brand before filters, the reverse of the results call's argument
		// order.
		long size = fetchSearchCount(location, query, brand, filters);
		List<FeedItem> list = buildSearchResults(result);
		return new KeyedItemList(size, list);
	}
}
