/*
 * Fragment that shows search results and holds the search state: query, brand id, query type,
 * offset, sort type, feed type and the filter set. `onCreate` restores the params and state from
 * the arguments or a saved bundle. `onCreateView` gets services injected and builds a
 * `RequestLoader` whose content is a `BrandListFragment`. `onActivityCreated` then creates the
 * `SearchLoader` presenter and the screen controller. Callbacks for suggestion picks, sort and
 * feed choices, filter chip clears and filter screen replies change state fields and call
 * `refreshResults`, which starts a load. `onResult` marks the data as loaded and passes the result
 * key to the list.
 */
package pl.brilevio.brilevio.activity.search;

import app.loading.Loader;
import app.loading.RequestLoader;
import app.loading.RequestSource;

import app.search.SearchLoader;
import app.list.screen.FolderListHandler;
import app.search3.BrandListFragment;
import app.search3.FilterChipListener;
import app.listeners.CardClickListener;
import app.listeners.ClickListener;
import app.listeners.LongClickListener;
import app.listeners.SearchListenerForwarder;
import app.callbacks2.StringListener;
import app.search.results.SuggestionSelectListener;
import app.views.ErrorListener;
import app.support.HeaderScrollListener;
import app.ui.state.FeedErrorState;
import app.ui.state.FeedStateView;
import app.model.KeyedItemList;
import app.core.FavoriteStateManager;
import app.history.BrowsingHistory;
import likes.count.LikesCounter;
import subscriptions.ItemRequestManager;
import subscriptions.ProductRequestManager;
import events.EventBus;
import items.CategoryRequest;
import items.DetailedItem;
import items.FullItem;
import app.async.PageListener;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import pl.brilevio.api.data.settings.Settings;
import pl.brilevio.api.exception.ConnectionException;
import pl.brilevio.brilevio.BrilevioApplication;
import pl.brilevio.brilevio.R;
import pl.brilevio.brilevio.activity.folder.FolderFilterParams;
import pl.brilevio.brilevio.activity.location.models.City;
import pl.brilevio.brilevio.activity.search.all.SearchShowAllActivity;
import pl.brilevio.brilevio.activity.search.filters.SearchFilterActivity;
import pl.brilevio.brilevio.activity.search.filters.SearchParameters;
import pl.brilevio.brilevio.activity.search.model.SearchParams;
import pl.brilevio.brilevio.model.data.Location;
import pl.brilevio.brilevio.model.provider.async.specific.base.params.BaseFilterParams;
import pl.brilevio.brilevio.model.provider.async.specific.base.params.SearchLoadParams;
import pl.brilevio.brilevio.storage.DataStorage;

public class SearchResultsFragment extends Fragment implements PageListener,
        CardClickListener,
        ClickListener,
        LongClickListener,
        BrandListFragment.ActionListener,
        BrandListFragment.SearchParamsProvider,
        StringListener,
        SearchScreenController.QueryHistory,
        SearchScreenController.OptionSelectionListener,
        SuggestionSelectListener,
        SearchScreenController.SuggestionPickListener,
        ErrorListener {

    /**
     * Created in `initComponent` during `onCreateView`. Later steps cast its content to
     * `BrandListFragment`, so they depend on that step having run.
     */
    private Loader componentManager;

    private String query;
    /**
     * Sent as the sort of each load and replaced by `onValue`. It is not written to the saved
     * state, so it returns to "default" after recreation.
     */
    private String sortType = "default";

    private SearchParams searchParams;
    /**
     * Set by the first result. Until then each `onResume` starts a load, and because it is not
     * saved, a recreated fragment loads again.
     */
    private boolean dataLoaded;
    /**
     * Set by `onOptionSelected`; starts at 0 and is not saved in the instance state.
     */
    private int feedType;
    /**
     * Null means no brand; bundles store it as -1 because a `Bundle` long cannot be null.
     */
    private Long brandId;
    private int queryType;
    private int offset;

    private SearchParameters filters;
    private SearchLoader presenter;
    private FolderListHandler filterAdapter;
    private SearchScreenController resultsView;
    FavoriteStateManager analytics;
    LikesCounter router;
    Settings settings;
    BrowsingHistory preferences;
    EventBus eventBus;
    ProductRequestManager cityProvider;
    ItemRequestManager locationProvider;

    /**
     * Requires `searchParams` to be set, which is why `onCreate` calls `restoreSearchParams`
     * first. Saved values override those from the params: params with brand 12 and a saved
     * `brand_id` of -1 give -1, which then becomes null.
     */
    private void initSearchState(Bundle savedInstanceState) {
        brandId = searchParams.getCategoryId();
        offset = searchParams.getPage();
        queryType = searchParams.getSortMode();
        if (savedInstanceState != null) {
            // A null `brandId` would throw on unboxing, so -1 is passed as the default instead.
            brandId = savedInstanceState.getLong("brand_id", brandId != null ? brandId : -1);
            queryType = savedInstanceState.getInt("queryType", queryType);
            offset = savedInstanceState.getInt("offset", offset);
        }

        // -1 stands for a search without a brand
        if (brandId != null && brandId == -1) {
            brandId = null;
        }

        // The query is taken from the filters, so after recreation it is the saved filters' query
        // rather than the one in `searchParams`.
        filters = loadFilters(searchParams.getQuery(), savedInstanceState);
        query = filters.getQuery();
    }

    /**
     * Stores both values as arguments. On first creation `restoreSearchParams` reads
     * `search_params` and `loadFilters` reads `categories_ids` from them.
     */
    public static SearchResultsFragment newInstance(SearchParams params, ArrayList categoriesIds) {
        Bundle args = new Bundle();
        args.putParcelable("search_params", params);
        args.putSerializable("categories_ids", categoriesIds);

        SearchResultsFragment fragment = new SearchResultsFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * A saved bundle takes precedence; the arguments are read only on first creation and must then
     * be present.
     */
    private void restoreSearchParams(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            searchParams = getArguments().getParcelable("search_params");
        } else {
            searchParams = savedInstanceState.getParcelable("search_params");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Built here rather than earlier because the controller needs `getView()`, and the scroll
        // listener needs the `RecyclerView` of content created in `onCreateView`.
        this.presenter = new SearchLoader(this, componentManager, savedInstanceState);
        resultsView = new SearchScreenController(getActivity(), getView(), query, eventBus, this, this);
        resultsView.initialize();
        HeaderScrollListener dynamicScrollListener = new HeaderScrollListener(resultsView.getPanelView(), getResources().getDimensionPixelOffset(R.dimen.dimen_search_results_fragment));
        // The cast matches the type that `createContent` returns.
        RecyclerView recyclerView = ((BrandListFragment) componentManager.getActiveContent()).getRecyclerView();
        recyclerView.addOnScrollListener(dynamicScrollListener);
        resultsView.setSuggestionListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a `RESULT_OK` (-1) reply to request 990 that carries data is handled; a missing
        // `selectedFilters` extra leaves the filters and results unchanged.
        if (resultCode == -1 && requestCode == 990 && data != null) {
            SearchParameters parameters = data.getParcelableExtra("selectedFilters");
            if (parameters != null) {
                filters = parameters;
                refreshResults();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters, since `initSearchState` reads the `searchParams` set here.
        restoreSearchParams(savedInstanceState);
        initSearchState(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_search_results_fragment, container, false);
        BrilevioApplication app = (BrilevioApplication) requireActivity().getApplication();
        // Injection must come before the handler below, which reads `analytics`, `preferences` and
        // `eventBus`.
        app.getComponent().injectSearchResultsFragment(this);

        ViewGroup componentLayout = view.findViewById(R.id.component_layout);

        // Maps each folder to filter params holding its id and default-built base params.
        filterAdapter = new FolderListHandler(this, analytics, preferences, eventBus, folder -> new FolderFilterParams(folder.getId(), new BaseFilterParams.Builder().build()));

        // The saved bundle is captured by the content factory and handed to the
        // `BrandListFragment` it creates.
        initComponent(savedInstanceState);
        componentManager.attachTo(inflater, componentLayout);

        return view;
    }

    private void initComponent(Bundle savedState) {
        // `createContent` reads `brandId`, `query`, `queryType` and `offset` when it is called, so
        // the content starts from whatever values the fields hold at that moment.
        componentManager = new RequestLoader(new RequestSource(getActivity(), this) {
            private List getTopBrandList() {
                // Needs `settings` to have been injected.
                return settings.getDefaults().getTopBrands();
            }

            @Override
            public FeedStateView createStateView() {
                return new FeedErrorState(getContext(), getErrorListener());
            }

            @Override
            public BrandListFragment createContent() {
                SearchParams searchParams = new SearchParams(brandId, query, queryType, offset);
                return new BrandListFragment(SearchResultsFragment.this.getActivity(), SearchResultsFragment.this,
                        analytics, router, cityProvider, locationProvider, savedState,
                        SearchResultsFragment.this,
                        new FilterActionListener(),
                        new SearchListenerForwarder(filterAdapter, eventBus),
                        SearchResultsFragment.this,
                        getTopBrandList(),
                        SearchResultsFragment.this, searchParams);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // The presenter comes from `onActivityCreated`; this assumes that step ran.
        this.presenter.pause();
        ((BrandListFragment) this.componentManager.getContent()).onPause();
        resultsView.cancelSearch();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads on resume only until a first result arrives, so returning to the screen afterwards
        // does not reload.
        if(!dataLoaded) {
            refreshResults();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // These keys must match the ones read back in `loadFilters`, `restoreSearchParams` and
        // `initSearchState`.
        savedInstanceState.putParcelable("parametersForSearch", filters);
        savedInstanceState.putInt("queryType", queryType);
        savedInstanceState.putInt("offset", offset);
        savedInstanceState.putParcelable("search_params", searchParams);
        // Writes -1 for a null brand, which `initSearchState` turns back into null.
        savedInstanceState.putLong("brand_id", brandId != null ? brandId : -1);
        ((BrandListFragment)componentManager.getContent()).saveState(savedInstanceState);
    }

    /**
     * On fresh creation it builds filters from the query and the `categories_ids` argument. With a
     * saved bundle it returns the saved filters as they are, and the `query` argument is unused.
     */
    private SearchParameters loadFilters(String query, Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            ArrayList brandIds = (ArrayList) getArguments().getSerializable("categories_ids");
            return createFilters(query, brandIds);
        } else {
            return savedInstanceState.getParcelable("parametersForSearch");
        }
    }

    private void refreshResults() {
        // State changes update only the `query` field, so it is copied into the filters before
        // every load.
        filters.setQuery(query);
        this.presenter.load(createLoadParams(), getString(R.string.search_results_fragment_text));
    }

    @Override
    public void onResult(boolean append, Object result) {
        // The result is cast to `KeyedItemList`; any other type throws `ClassCastException`.
        handleSearchResult(append, (KeyedItemList) result);
    }

    @Override
    public void onError(boolean append, ConnectionException error) {
    }

    @Override
    public void onRetry() {
        refreshResults();
    }

    private SearchParameters createFilters(String query, ArrayList categoriesIds) {
        return new SearchParameters(query, null, categoriesIds);
    }

    @Override
    public void onValue(String value) {
        sortType = value;
        refreshResults();
    }

    /**
     * Pushes the current `queryType`, `query`, `brandId` and `offset` into the list content, then
     * loads. Used after suggestion picks and typed queries.
     */
    private void reloadFirstPage() {
        ((BrandListFragment)componentManager.getContent()).setParams(queryType, query, brandId, offset);
        refreshResults();
    }

    private SearchLoadParams createLoadParams() {
        // Combines the live filters, the cached city, `feedType` and `sortType` into one request.
        return new SearchLoadParams(filters, getLocation(), feedType, sortType);
    }

    private Location getLocation() {
        // The city is read from the cache on every load, so a changed city takes effect on the
        // next request.
        City city = DataStorage.getInstance(getContext()).getCachedCity();
        return new Location(city);
    }

    @Override
    public void onCancel() {
        getActivity().finish();
    }

    @Override
    public void onSuggestionPicked(String brandName, Long brandId, Integer requestParameter) {
        // A brand pick sets `queryType` 1. Example: brand "X" with id 5 and a null
        // `requestParameter` gives query "X", brand 5 and offset 0, then a reload.
        queryType = 1;
        this.query = brandName;
        this.brandId = brandId;
        this.offset = requestParameter != null ? requestParameter : 0;

        reloadFirstPage();
    }

    public void handleSearchResult(boolean append, KeyedItemList result) {
        // From here on, `onResume` no longer starts loads; the result key becomes the list's item
        // count.
        dataLoaded = true;
        ((BrandListFragment)componentManager.getContent()).setItemCount(result.getKey());
    }

    @Override
    public void onOptionSelected(int option) {
        feedType = option;
        refreshResults();
    }

    @Override
    public void onTextSuggestionPicked(String query) {
        // A text pick sets `queryType` 0 and clears the brand and the offset, unlike a brand pick,
        // which sets 1.
        queryType = 0;
        this.query = query;
        brandId = null;
        offset = 0;
        reloadFirstPage();
    }

    @Override
    public void saveQuery(String query) {
        this.query = query;
        queryType = 0;
        brandId = null;
        reloadFirstPage();
    }

    /**
     * Each chip handler clears one part of the shared filter object and reloads. It reaches the
     * outer fragment through its static accessors.
     */
    private class FilterActionListener implements FilterChipListener {

        @Override
        public void clearText() {
            getFilters(SearchResultsFragment.this).clearOption0();
            refreshAfterAction(SearchResultsFragment.this);
        }

        @Override
        public void clearPrice() {
            getFilters(SearchResultsFragment.this).clearOption1();
            refreshAfterAction(SearchResultsFragment.this);
        }

        @Override
        public void clearCondition() {
            getFilters(SearchResultsFragment.this).clearOption3();
            refreshAfterAction(SearchResultsFragment.this);
        }

        @Override
        public void clearRange() {
            getFilters(SearchResultsFragment.this).clearOption4();
            refreshAfterAction(SearchResultsFragment.this);
        }

        @Override
        public void clearCategory() {
            getFilters(SearchResultsFragment.this).clearOption2();
            refreshAfterAction(SearchResultsFragment.this);
        }

        @Override
        public void removeTag(Integer tag) {
            // Removing with a boxed `Integer` removes by value, not by index. An absent tag leaves
            // the ids unchanged, but a reload still runs.
            getFilters(SearchResultsFragment.this).getBrandIds().remove(tag);
            refreshAfterAction(SearchResultsFragment.this);
        }
    }

    /**
     * These static helpers give the inner listener access to private fields and to
     * `refreshResults`.
     */
    static void refreshAfterAction(SearchResultsFragment fragment) {
        fragment.refreshResults();
    }

    static FolderListHandler getFilterAdapter(SearchResultsFragment fragment) {
        return fragment.filterAdapter;
    }

    static SearchParameters getFilters(SearchResultsFragment fragment) {
        return fragment.filters;
    }

    static String getQuery(SearchResultsFragment fragment) {
        return fragment.query;
    }

    static int getQueryType(SearchResultsFragment fragment) {
        return fragment.queryType;
    }

    static int getOffset(SearchResultsFragment fragment) {
        return fragment.offset;
    }

    static Long getBrandId(SearchResultsFragment fragment) {
        return fragment.brandId;
    }

    /**
     * Card taps on this screen are handled as in the result lists, by the folder list handler.
     */
    @Override
    public void onCardClick(View view, CategoryRequest categoryRequest) {
        filterAdapter.onCardClick(view, categoryRequest);
    }

    @Override
    public void onItemClick(View view, DetailedItem item) {
        filterAdapter.onItemClick(view, item);
    }

    @Override
    public void onItemLongClick(View view, FullItem item) {
        filterAdapter.onItemLongClick(view, item);
    }

    @Override
    public SearchParameters getSearchParameters() {
        // Returns the live filter object, not a copy, so a caller's changes apply to the next
        // load.
        return filters;
    }

    @Override
    public void onCloseClicked() {
        // Opens the filter screen seeded with the current filters.
        SearchFilterActivity.launchFromFragment(this, this.filters);
    }

    @Override
    public void onSuggestionSelected(int brandId) {
        // Builds load params from the current state and adds the selected id as a category before
        // opening the show-all screen for that id.
        SearchLoadParams params = createLoadParams();
        params.addCategoryId(brandId);
        SearchShowAllActivity.launch(getContext(), brandId, params);
    }
}
