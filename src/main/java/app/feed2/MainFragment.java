/*
 * Runs the main item feed screen. onCreate restores the sort type and selected category, then
 * triggers injection. onCreateView builds a RequestLoader whose content is a HomeFeedFragment.
 * onActivityCreated wires paging, errors, header scrolling and the search panel. Every reload goes
 * through loadFeed, which turns the sort type, cached city and selected category into a
 * FeedRequest, updates the QponHolder query and passes the request to the SettingsPresenter.
 * Category picks, sort picks, retries, refresh events and an OK result for request code 21522 all
 * end in loadFeed, and pageHolder, listController and searchInput stay null until their lifecycle
 * callbacks create them.
 */
package app.feed2;

import app.ui.state.FeedErrorState;
import app.ui.state.FeedStateView;
import app.ui.state.ProgressState;
import app.ui.state.ViewStateBase;

import app.list.screen.FolderListHandler;

import app.callbacks.Dismissible;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Objects;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.async.PageListener;

import app.carousel.ItemClickListener;
import app.views.ErrorListener;
import app.util.PopupOverlay;
import app.feed.SettingsPresenter;
import app.feed3.HomeFeedFragment;
import app.feed3.ItemListener;
import app.support.HeaderScrollListener;
import app.brand.FavoriteClickHandler;
import app.pin.QponHolder;
import app.pin.ConnectivityCheck;
import app.carousel.HomeSectionAdapter;
import app.core.FavoriteStateManager;
import app.history.BrowsingHistory;
import app.folder.data.FolderQuery;
import app.analytics.feed.SortChangeEvent;
import app.analytics.feed.CategoryClickEvent;
import app.download.RefreshEvent;
import app.model.LimitedPagedItemList;
import likes.count.LikesCounter;
import subscriptions.RequestManagers;
import mapping.FlaggedEventMapper;
import callbacks.ResourceController;
import app.loading.Loader;
import app.loading.RequestLoader;
import app.loading.RequestSource;
import injection.AppComponent;
import injection.ComponentModule;
import filter.FilterAdapter;
import filter.FilterItem;
import filter.FilterItemsProvider;
import filter.OnFilterSelectedListener;
import shared.SharedInstance;
import events.EventHandler;
import events.EventBus;
import events.SortTypes;
import items.CategoryRequest;
import request.FeedParams;
import request.FeedRequest;
import request.TopBrandsFilter;
import binding.StorageAdapterBinder;
import adapter.ItemAdapter;
import adapters.ItemListAdapter;
import views.ViewUtils;
import ui.PresenterFactory;

import pl.brilevio.api.data.settings.Settings;
import pl.brilevio.api.exception.ConnectionException;
import pl.brilevio.brilevio.BrilevioApplication;
import pl.brilevio.brilevio.R;
import pl.brilevio.brilevio.activity.folder.FolderFilterParams;
import pl.brilevio.brilevio.activity.location.models.City;
import pl.brilevio.brilevio.activity.search.SearchInputView;
import pl.brilevio.brilevio.activity.search.SearchSuggestionsActivity;
import pl.brilevio.brilevio.model.data.Location;
import pl.brilevio.brilevio.model.provider.async.specific.base.params.BaseFilterParams;
import pl.brilevio.brilevio.storage.DataStorage;
import pl.brilevio.brilevio.storage.NpsStorage;

public class MainFragment
        extends Fragment
        implements Dismissible, PopupOverlay.DismissListener, ErrorListener, ItemClickListener, PageListener, ItemListener {

    /**
     * Injected fields are package-private with no initializer, so MainFragmentInjector in this
     * package can assign them, and they stay null until something sets them.
     */
    NpsStorage storage;

    FavoriteStateManager analyticsTracker;

    LikesCounter adHelper;
    RequestManagers sessionManager;
    EventBus eventBus;
    Settings settings;
    BrowsingHistory networkClient;
    private ViewGroup contentContainer;
    /**
     * Wraps pageHolder. It is created in onActivityCreated and reset before a RefreshEvent reload
     * and after a refresh error.
     */
    private DelegatingPresenter errorHandler;
    /**
     * Drives loading and stays null until onActivityCreated, so loadFeed and isListEmpty must not
     * run earlier.
     */
    private SettingsPresenter listController;
    /**
     * Popup around the sort option list: the search panel's right icon shows it, and picking a
     * sort dismisses it.
     */
    private PopupOverlay presenter;

    /**
     * Maps FeedParams to the FolderQuery that createStorageRequest returns. It is set at
     * construction because onCreate uses it before injection.
     */
    private FlaggedEventMapper viewState = new FlaggedEventMapper();
    /**
     * Its pendingValue() is cast to HomeFeedFragment throughout, and it is null before
     * onCreateView.
     */
    private Loader pageHolder;
    /**
     * Carries the current FolderQuery. onCreate creates it and passes it to ComponentModule, and
     * each loadFeed replaces the query.
     */
    private QponHolder filterHelper;

    /**
     * Null means no category filter. onCreate restores it only when the saved bundle contains the
     * key, so an absent value does not come back as getLong's default of 0.
     */
    private Long selectedCategoryId;

    /**
     * Sort type sent in FeedParams. It is 0 unless restored from the bundle or picked from the
     * option list.
     */
    private int sortType = 0;
    private View rootView;
    private SearchInputView searchInput;
    private FolderListHandler feedController;

    /**
     * Reads selectedCategoryId at call time, so filters created after a category pick include that
     * category.
     */
    private FolderListHandler.FolderFilterFactory filterFactory =
            new FolderListHandler.FolderFilterFactory() {
                @Override
                public FolderFilterParams createFilter(CategoryRequest category) {
                    BaseFilterParams.Builder builder = new BaseFilterParams.Builder();

                    if (selectedCategoryId != null) {
                        // The Long id is narrowed with intValue(), which keeps its low 32 bits.
                        builder.setCategory(selectedCategoryId.intValue());
                    }

                    return new FolderFilterParams(category.getId(), builder.build());
                }
            };

    /**
     * Looks up this fragment's SearchSuggestionsPresenter and throws NullPointerException when
     * PresenterFactory.find returns null. The result is not stored.
     */
    private void showSearchSuggestions() {
        Objects
                .requireNonNull(PresenterFactory.find(this, SearchSuggestionsPresenter.class));
    }

    /**
     * Any one condition is enough: no adapter, an adapter with zero items, or listController
     * reporting fewer than one loaded item.
     */
    private boolean isListEmpty() {
        ItemListAdapter adapter = (ItemListAdapter) ((HomeFeedFragment) pageHolder.pendingValue()).getAdapter();
        return adapter == null || adapter.getItemCount() < 1 || listController.getTotalLoaded() < 1;
    }

    public static MainFragment newInstance() {

        return new MainFragment();
    }

    /**
     * Sets the location and, only for a non-null id, the category. A null id gives location-only
     * params.
     */
    private BaseFilterParams createFilterParams(Location location, Long selectCategory) {
        BaseFilterParams.Builder builder = new BaseFilterParams.Builder();
        builder.setLocation(location);
        if (selectCategory != null) {
            builder.setCategory(selectCategory.intValue());
        }
        return builder.build();
    }

    /**
     * Combines the feed params, the top brand ids from the settings defaults and the content's
     * span count, so pageHolder must already be inflated.
     */
    private FeedRequest createFeedRequest(boolean refresh, Location location, Long selectedCategoryId) {
        List<Long> topBrands = settings.getDefaults().getTopBrands();
        return new FeedRequest(
                createFeedParams(refresh, location, selectedCategoryId),
                new TopBrandsFilter(topBrands),
                ((HomeFeedFragment) pageHolder.pendingValue()).getSpanCount());
    }

    /**
     * Updates the QponHolder query from the same sort type, location and category before the load
     * starts, so the two match. refresh is true for retries and refresh events, and false for
     * sort, category and activity-result reloads.
     */
    private void loadFeed(boolean refresh) {
        FeedRequest request = createFeedRequest(refresh, currentLocation(), selectedCategoryId);
        filterHelper.setQpon(createStorageRequest());
        listController.load(request, getString(R.string.loadingItems));
    }

    /**
     * Rebuilds the option adapter on each right-icon press, with the current sortType preselected.
     */
    private void setupRecycler() {
        final RecyclerView optionRecycler = searchInput.getOptionRecycler();
        optionRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        FilterItemsProvider itemsProvider = new FilterItemsProvider();
        final FilterAdapter adapter = new FilterAdapter(
                getContext(),
                itemsProvider.createItems(getActivity()),
                new OnFilterSelectedListener() {
                    @Override
                    public void onFilterSelected(FilterItem item) {
                        // Closes the popup and collapses the list before reloading with the new
                        // sort, then posts a SortChangeEvent named after the new type.
                        presenter.dismiss();
                        ViewUtils.collapse(optionRecycler);
                        sortType = item.getSortType();
                        loadFeed(false);
                        eventBus.post(new SortChangeEvent(SortTypes.nameOf(sortType)));
                    }
                });
        adapter.selectByType(sortType);
        optionRecycler.setAdapter(adapter);
        ViewUtils.expand(optionRecycler);
    }

    /**
     * Hides the cursor and drops focus from the touched view before starting
     * SearchSuggestionsActivity with argument 1.
     */
    private void openSearch(View view) {
        searchInput.getInput().setCursorVisible(false);
        view.clearFocus();
        SearchSuggestionsActivity.start(getActivity(), 1);
    }

    /**
     * Uses feed id "main_feed" and the fixed value -1L, passes refresh and sortType through, and
     * takes its filters from createFilterParams.
     */
    private FeedParams createFeedParams(boolean refresh, Location location, Long selectedCategoryId) {
        return new FeedParams(
                "main_feed", refresh, -1L, sortType,
                createFilterParams(location, selectedCategoryId));
    }

    /**
     * The RequestSource supplies the error, progress and HomeFeedFragment content views. The
     * content receives feedController, so onCreateView builds feedController first, and the
     * restored category is pushed to the content right after inflation.
     */
    private void initViewModel(LayoutInflater inflater, final Bundle savedInstanceState) {
        (pageHolder = new RequestLoader(new RequestSource(getContext(), this) {
            @Override
            public FeedStateView createErrorState() {
                return new FeedErrorState(context(), listener());
            }

            @Override
            public ViewStateBase createProgressState() {
                return new ProgressState(context());
            }

            @Override
            public HomeFeedFragment createContent() {
                return new HomeFeedFragment(getActivity(),
                        settings,
                        analyticsTracker,
                        adHelper,
                        sessionManager,
                        eventBus,
                        savedInstanceState,
                        feedController,
                        MainFragment.this,
                        R.dimen.grid_padding, MainFragment.this);
            }
        })).inflate(inflater, contentContainer);

        ((HomeFeedFragment) pageHolder.pendingValue()).setSelectedCategory(selectedCategoryId);
    }

    /**
     * Reads the cached city on every call, so a changed city is used by the next load.
     */
    private Location currentLocation() {
        City city = DataStorage.getInstance(getContext()).getCachedCity();
        return new Location(city);
    }

    /**
     * Only refresh results call showSearchSuggestions; other pages do nothing here.
     */
    public void onFilterResult(boolean refresh, LimitedPagedItemList data) {
        if (refresh) {
            showSearchSuggestions();
        }
    }

    @Override
    public void onOutsideTouch() {
        ViewUtils.collapse(searchInput.getOptionRecycler());
    }

    @Override
    public void dismiss() {
        ((HomeFeedFragment) pageHolder.pendingValue()).scrollToTop();
    }

    /**
     * Unwraps the ItemListAdapter to the HomeSectionAdapter inside it and lets that handle the
     * click. Both casts assume those adapter types.
     */
    @Override
    public void onItemClick(Object item) {
        ItemListAdapter itemListAdapter = (ItemListAdapter) ((HomeFeedFragment) pageHolder.pendingValue()).getAdapter();
        HomeSectionAdapter adapter = (HomeSectionAdapter) itemListAdapter.getWrappedAdapter();
        adapter.handleClick(item);
    }

    @Override
    public void onRetry() {
        loadFeed(true);
    }

    /**
     * Casts the loaded data to LimitedPagedItemList before forwarding it.
     */
    @Override
    public void onDataLoaded(boolean refresh, Object data) {
        onFilterResult(refresh, (LimitedPagedItemList) data);
    }

    /**
     * Posts the click event, stores the id and reloads without refresh. For example, picking id 7
     * sets selectedCategoryId to 7 before loadFeed reads it.
     */
    @Override
    public void onItemSelected(long itemId) {
        eventBus.post(new CategoryClickEvent(itemId));
        selectedCategoryId = itemId;
        loadFeed(false);
    }

    /**
     * Cancel is handled like a retry and reloads with refresh.
     */
    @Override
    public void onCancel() {
        onRetry();
    }

    /**
     * Only refresh failures reset errorHandler.
     */
    @Override
    public void onError(boolean refresh, ConnectionException exception) {
        if (refresh) {
            errorHandler.reset();
        }
    }

    /**
     * Runs after onCreateView, so pageHolder and searchInput already exist. errorHandler must be
     * built before listController, which receives it.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        errorHandler = new DelegatingPresenter(pageHolder);
        listController = new SettingsPresenter(this,
                settings.getNewSection(),
                errorHandler, savedInstanceState);
        // The header listener follows the content's RecyclerView and uses grid_padding, converted
        // to pixels, as its offset.
        HeaderScrollListener scrollListener = new HeaderScrollListener(rootView,
                getResources()
                        .getDimensionPixelOffset(R.dimen.grid_padding));
        ((HomeFeedFragment) pageHolder.pendingValue()).getRecyclerView().addOnScrollListener(scrollListener);
        presenter = new PopupOverlay(getActivity(), searchInput.getOptionRecycler(), this);
        // Focusing the input or pressing the left icon opens search, and the right icon rebuilds
        // and shows the sort options.
        searchInput.setOnInputPressedListener(new SearchInputView.InputFocusListener() {
            @Override
            public void onFocused(View view) {
                openSearch(view);
            }

            @Override
            public void onUnfocused(View view) {
            }
        });
        searchInput.setOnActionButtonClickListener(new SearchInputView.ActionButtonListener() {
            @Override
            public void onLeftIconPressed(View view) {
                openSearch(view);
            }

            @Override
            public void onRightIconPressed(View view) {
                setupRecycler();
                presenter.show();
            }
        });
    }

    /**
     * An OK result for request code 21522 reloads without refresh; any other result is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 21522
                && resultCode == Activity.RESULT_OK) {
            loadFeed(false);
        }
    }

    /**
     * Restores the sort type and category first because createStorageRequest reads both.
     * filterHelper must exist before the component is built, since it goes into ComponentModule.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            sortType = savedInstanceState.getInt("bundle_sort_type", 0);
            if (savedInstanceState.containsKey("selectedCategoryId")) {
                this.selectedCategoryId = savedInstanceState.getLong("selectedCategoryId");
            }
        }
        filterHelper = new QponHolder(createStorageRequest());
        AppComponent.builder()
                .appComponent(((BrilevioApplication) requireActivity().getApplication()).getComponent())
                .componentModule(new ComponentModule(filterHelper))
                .build()
                .injectReceiver(this);
    }

    /**
     * Builds feedController from injected fields, so injection in onCreate must already have run.
     * initViewModel comes last because the content needs both feedController and contentContainer.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             final Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_main, container, false);
        contentContainer = (ViewGroup) layout.findViewById(R.id.holder);
        rootView = layout.findViewById(R.id.rootView);
        searchInput = (SearchInputView) rootView.findViewById(R.id.search_panel_layout);
        feedController = new FolderListHandler(this, analyticsTracker, networkClient, eventBus, filterFactory);
        feedController.setEventListener(new FavoriteClickHandler(getContext(), contentContainer, eventBus));
        initViewModel(inflater, savedInstanceState);
        return layout;
    }

    /**
     * A null event skips the connectivity check and reloads. Otherwise, online resets errorHandler
     * and reloads with refresh, and offline stops the content's refresh indicator.
     */
    @EventHandler
    public void onEvent(RefreshEvent event) {
        if (event == null || !ConnectivityCheck.isOfflineWithToast(getActivity())) {
            errorHandler.reset();
            loadFeed(true);
        }
        else {
            ((HomeFeedFragment) pageHolder.pendingValue()).setRefreshing(false);
        }
    }

    /**
     * Unregisters from SharedInstance, stops listController and clears sessionManager before the
     * super call.
     */
    @Override
    public void onPause() {
        SharedInstance.getInstance().unregister(this);
        listController.stop();
        sessionManager.clearAll();
        super.onPause();
    }

    /**
     * Resumes the content and registers with SharedInstance, which onPause undoes, then loads only
     * if isListEmpty.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((HomeFeedFragment) pageHolder.pendingValue()).onResume();
        SharedInstance.getInstance().register(this);
        if (isListEmpty()) {
            loadFeed(false);
        }
    }

    /**
     * The category is written only when non-null, which matches the containsKey check in onCreate.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("bundle_sort_type", sortType);
        ((HomeFeedFragment) pageHolder.pendingValue()).saveState(outState);
        listController.saveOffset(outState, ((HomeFeedFragment) pageHolder.pendingValue()).getFirstVisibleIndex());
        if (selectedCategoryId != null) {
            outState.putLong("selectedCategoryId", selectedCategoryId);
        }
    }

    /**
     * Can be called before onCreateView, hence the pageHolder and adapter null checks. When the
     * fragment becomes visible, binds storage to the wrapped ItemAdapter and restores the scroll
     * position.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && pageHolder != null && ((HomeFeedFragment) pageHolder.pendingValue())
                                                            .getAdapter() != null) {
            ItemListAdapter itemListAdapter = (ItemListAdapter) ((HomeFeedFragment) pageHolder.pendingValue()).getAdapter();
            new StorageAdapterBinder(storage).bind((ItemAdapter) itemListAdapter.getWrappedAdapter());
            ((HomeFeedFragment) pageHolder.pendingValue()).restoreScrollPosition();
        }
    }

    /**
     * Clears the category filter and reloads without refresh.
     */
    @Override
    public void onItemCleared() {
        selectedCategoryId = null;
        loadFeed(false);
    }

    /**
     * Maps non-refresh params for the current sort, city and category to a FolderQuery. onCreate
     * and each loadFeed use it.
     */
    public FolderQuery createStorageRequest() {
        return viewState.map(createFeedParams(false, currentLocation(), selectedCategoryId));
    }
}
