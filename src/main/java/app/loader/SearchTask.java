/*
 * Shared search code: fetches raw search results and counts from the search service and turns them
 * into list items backed by the local FolderRepository. fetchSearchResults returns one page of
 * SearchResult sections for the current offset and page index. buildSearchResults walks those
 * sections. Type-1 sections go to a builder chosen by content type, and type-0 sections expand
 * into mixed coupon and newspaper items. Brand-id sections load brands from the data service and
 * rank them with a mode taken from the search options. Load parameters come from the
 * LoadParamsProvider, and its params must be SearchLoadParams or the casts throw.
 */
package app.loader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.brand3.BrandListLoader;
import app.brand3.RankCalculator;
import feed.FeedRequestDefaults;
import app.folder.data.FolderQuery;
import app.folder.data.FolderRepository;
import app.list.badge.CountBadgeItem;
import app.network.ResponseUtils;
import app.search.SearchResultsBuilder;

import badge.BadgeListData;

import nb.ConnectionContext;

import suggestions.SuggestionItem;

import network.ApiClientProvider;

import paging.LoadParamsProvider;

import pl.brilevio.api.data.api50.search.SearchCount;
import pl.brilevio.api.data.api50.search.SearchElement;
import pl.brilevio.api.data.api50.search.SearchResult;
import pl.brilevio.api.data.api50.search.SearchResultProperties;
import pl.brilevio.api.data.data.Brand;
import pl.brilevio.api.exception.MissingNewspaperDataException;
import pl.brilevio.api.exception.MissingQponDataException;
import pl.brilevio.api.services.DataService;
import pl.brilevio.api.services.SearchService;
import pl.brilevio.api.v2.exceptions.ErrorResponseException;
import pl.brilevio.brilevio.activity.search.filters.SearchParameters;
import pl.brilevio.brilevio.activity.search.model.BrandSuggestion;
import pl.brilevio.brilevio.model.data.Image;
import pl.brilevio.brilevio.model.data.Location;
import pl.brilevio.brilevio.model.provider.async.specific.base.params.BaseFilterParams;
import pl.brilevio.brilevio.model.provider.async.specific.base.params.SearchLoadParams;

import retrofit2.Call;
import retrofit2.Response;

import util.ListUtils;

public abstract class SearchTask<T> extends BaseRequestTask<T> {

    protected final LoadParamsProvider loadParamsProvider;
    private final SearchService searchService;

    private SearchResultsBuilder suggestionFactory = new SearchResultsBuilder();

    public SearchTask(ConnectionContext connectionContext,
                      LoadParamsProvider loadParamsProvider) {
        // Searches always pass true for the cache flag. The search service is looked up once here
        // and reused for every call.
        super(connectionContext, true);
        this.loadParamsProvider = loadParamsProvider;
        this.searchService = ApiClientProvider.getInstance().getApiCallFactory().getSearchService();
    }

    /**
     * Every loaded brand is kept, even those with a zero rank, in the order the loader returns
     * them. The mode is used both for ranking and as each suggestion's content type.
     */
    private List buildBrandSuggestions(List brandIds, FolderQuery query, int mode) {
        DataService dataService = ApiClientProvider.getInstance().getApiCallFactory().getDataService();
        BrandListLoader brandLoader = new BrandListLoader();
        List brands = brandLoader.loadBrands(dataService, brandIds);
        List suggestions = new ArrayList(brands.size());
        RankCalculator ranker = new RankCalculator();
        Iterator it = brands.iterator();

        while (it.hasNext()) {
            Brand b = (Brand) it.next();
            long rank = ranker.rank(FolderRepository.getInstance(), query, b.getId(), mode);
            suggestions.add(new BrandSuggestion(b.getId(), b.getName(), new Image(b.getLogo()), rank, mode));
        }

        return suggestions;
    }

    private List extractIds(List elements) {
        List result = new ArrayList();
        Iterator it = elements.iterator();

        while (it.hasNext()) {
            SearchElement element = (SearchElement) it.next();
            result.add(element.getId());
        }

        return result;
    }

    /**
     * Both options set or neither set gives 0; option3 alone gives 2; option4 alone gives 1. For
     * example, only option4 set yields 1.
     */
    private int resolveFilterMode() {
        SearchParameters params = ((SearchLoadParams)loadParamsProvider.getParams()).getSearchParameters();
        if (params.hasOption3() && params.hasOption4()) return 0;
        if (params.hasOption3()) return 2;
        if (params.hasOption4()) return 1;
        return 0;
    }

    /**
     * Returns null when the truncated page is empty, so buildSearchResults drops the section.
     * props.getCount() is passed as the total whatever number of brands survives truncation.
     */
    private SuggestionItem buildIdListResult(SearchResultProperties props) {
        List brands = loadBrandSuggestions(extractIds(props.getElements()));
        List page = suggestionFactory.truncateWithFooter(brands, props.getMaxShowCount());
        if (ListUtils.isNotEmpty(page)) {
            return new SuggestionItem(page, props.getCount());
        }
        return null;
    }

    private BadgeListData buildNewspaperResult(FolderRepository repo, SearchResultProperties props) {
        List items = new ArrayList();
        Iterator it = props.getElements().iterator();

        while (it.hasNext()) {
            SearchElement element = (SearchElement) it.next();
            addNewspaperItem(items, repo, element.getId());
        }

        // The leading 1 picks the newspaper page kind, matching content type 1; buildQponResult
        // passes 0.
        return suggestionFactory.createPage(1, items, props.getCount(), props.getMaxShowCount());
    }

    private List buildMixedResults(FolderRepository repo, SearchResultProperties props) {
        List items = new ArrayList();
        Iterator it = props.getElements().iterator();

        while (it.hasNext()) {
            SearchElement element = (SearchElement) it.next();

            // Element types other than 0 and 1 are ignored.
            switch (element.getType()) {
                case 0:
                    addQponItem(items, repo, element.getId());
                    break;
                case 1:
                    addNewspaperItem(items, repo, element.getId());
                    break;
            }
        }

        // The count badge goes first, and only on page 0 when at least one item was added.
        // Example: page 0 with elements qpon 5, newspaper 7 and a type-2 element, and count 40,
        // gives [badge 40, qpon 5, newspaper 7].
        if (ListUtils.isNotEmpty(items) && loadParamsProvider.getPageIndex() == 0) {
            items.add(0, new CountBadgeItem(props.getCount()));
        }

        return items;
    }

    private BadgeListData buildQponResult(FolderRepository repo, SearchResultProperties props) {
        List items = new ArrayList();
        Iterator it = props.getElements().iterator();

        while (it.hasNext()) {
            SearchElement element = (SearchElement) it.next();
            addQponItem(items, repo, element.getId());
        }

        return suggestionFactory.createPage(0, items, props.getCount(), props.getMaxShowCount());
    }

    /**
     * Handles content types 0, 1 and 3; any other value yields null, which the caller discards.
     */
    private Object buildResultsByContentType(FolderRepository repo, SearchResultProperties props) {
        switch (props.getContentType()) {
            case 0:
                return buildQponResult(repo, props);
            case 1:
                return buildNewspaperResult(repo, props);
            case 3:
                return buildIdListResult(props);
            default:
                return null;
        }
    }

    /**
     * An offer missing from the repository is skipped without error, so the result can be shorter
     * than the element list.
     */
    protected void addNewspaperItem(List items, FolderRepository repo, long offerId) {
        try {
            // lets the undeclared checked exception be caught below
            if (false) {
                throw (MissingNewspaperDataException) null;
            }
            items.add(repo.getNewspaperItem(offerId));
        } catch (MissingNewspaperDataException e) {
        }
    }

    /**
     * Coupons missing from the repository are skipped the same way.
     */
    protected void addQponItem(List items, FolderRepository repo, long qponId) {
        try {
            // lets the undeclared checked exception be caught below
            if (false) {
                throw (MissingQponDataException) null;
            }
            items.add(repo.getQponItem(qponId));
        } catch (MissingQponDataException e) {
        }
    }

    /**
     * The filter carries only the location; the query uses the current time and the params'
     * offset.
     */
    protected List loadBrandSuggestions(List brandIds) {
        Location location = ((SearchLoadParams)loadParamsProvider.getParams()).getLocation();
        BaseFilterParams filterParams = new BaseFilterParams.Builder()
                .setLocation(location)
                .build();
        FolderQuery query = new FolderQuery(System.currentTimeMillis(), filterParams, ((SearchLoadParams)loadParamsProvider.getParams()).getOffset());
        return buildBrandSuggestions(brandIds, query, resolveFilterMode());
    }

    protected long fetchSearchCount(Location location, String option1, String option2, String query) throws IOException {
        Call call = searchService.getSearchCount(
                location.getLatitude(),
                location.getLongitude(),
                option1,
                query,
                option2,
                FeedRequestDefaults.getDefaults()
        );
        Response response = call.execute();
        // A response that is not successful yields a count of 0 rather than an error.
        if (response.isSuccessful()) {
            SearchCount count = (SearchCount) response.body();
            return count.getCount();
        }
        return 0L;
    }

    protected List fetchSearchResults(Location location, String option1, String option2, String query, String filter, String contentType)
            throws IOException, ErrorResponseException {
        SearchLoadParams params = (SearchLoadParams)loadParamsProvider.getParams();
        Call call = searchService.getSearchResults(
                location.getLatitude(),
                location.getLongitude(),
                option1,
                option2,
                query,
                params.getOffset(),
                loadParamsProvider.getPageIndex(),
                filter,
                contentType,
                FeedRequestDefaults.getDefaults()
        );
        // getBodyOrThrow is declared to throw ErrorResponseException, which runRequest maps using
        // the server's error code. A null body becomes an empty list.
        List results = (List) ResponseUtils.getBodyOrThrow(call.execute());
        return results == null ? new ArrayList() : results;
    }

    /**
     * A result of type 1 adds at most one item, a type-0 result adds all of its items, and any
     * other type is skipped.
     */
    protected List buildSearchResults(List rawResults) {
        List suggestions = new ArrayList();
        FolderRepository repo = FolderRepository.getInstance();
        Iterator it = rawResults.iterator();

        while (it.hasNext()) {
            SearchResult result = (SearchResult) it.next();
            int resultType = result.getType();
            SearchResultProperties props = result.getProperties();

            if (resultType == 1) {
                ListUtils.addIfNotNull(suggestions, buildResultsByContentType(repo, props));
            } else if (resultType == 0) {
                suggestions.addAll(buildMixedResults(repo, props));
            }
        }

        return suggestions;
    }
}
