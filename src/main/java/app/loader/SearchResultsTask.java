package app.loader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import pl.brilevio.api.data.api50.search.SearchElement;
import pl.brilevio.api.data.api50.search.SearchResult;
import pl.brilevio.api.v2.exceptions.ErrorResponseException;
import pl.brilevio.brilevio.activity.search.filters.SearchParameters;
import pl.brilevio.brilevio.model.data.Location;
import pl.brilevio.brilevio.model.provider.async.specific.base.params.SearchLoadParams;

import app.folder.data.FolderRepository;
import app.model.ItemList;
import paging.SearchRequest;
import util.ListUtils;
import nb.ConnectionContext;

public class SearchResultsTask extends SearchTask<ItemList> {

	public SearchResultsTask(ConnectionContext context, SearchRequest request) {
		super(context, request);
	}

	/**
	 * Element type 0 adds a qpon item, type 1 a newspaper item, and type 3 collects a brand id.
	 * Other types are ignored. Brand suggestions are appended after each result's elements for
	 * the brand ids collected from that result.
	 */
	private ItemList parseResults(List<SearchResult> result) {
		List items = new ArrayList();
		FolderRepository repository = FolderRepository.getInstance();
		List brandIds = new ArrayList<Long>();
		Iterator iter = result.iterator();
		while (iter.hasNext()) {
			SearchResult searchResult = (SearchResult) iter.next();
			List<SearchElement> searchElements = searchResult.getProperties().getElements();
			for (SearchElement element : searchElements) {
				switch (element.getType()) {
				case 0:
					addQponItem(items, repository, element.getId());
					break;
				case 1:
					addNewspaperItem(items, repository, element.getId());
					break;
				case 3:
					brandIds.add(Long.valueOf(element.getId()));
					break;
				}
			}
			if (ListUtils.isNotEmpty(brandIds)) {
				items.addAll(loadBrandSuggestions(brandIds));
				brandIds.clear();
			}
		}
		return new ItemList(items);
	}

	@Override
	protected ItemList fetchResult() throws IOException, ErrorResponseException {
		SearchLoadParams params = (SearchLoadParams) loadParamsProvider.getLoadParams();
		Location location = params.getLocation();
		SearchParameters searchParams = params.getSearchParameters();
		String query = searchParams.getQuery();
		String brand = searchParams.getBrandIdsString();
		String filters = searchParams.getTypeIdsString();

		// The view type is always "list". The content types added to the load parameters
		// (addCategoryId) select which results are listed.
		List result = fetchSearchResults(location, query, filters, brand, "list", params.getCategoryIdsString());
		ItemList list = parseResults(result);
		return list;
	}
}
