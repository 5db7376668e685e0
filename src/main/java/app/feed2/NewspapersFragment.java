/*
 * Runs a newspapers feed screen laid out like the main feed but with no category filter. onCreate
 * restores the sort type and triggers injection, onCreateView builds a RequestLoader whose content
 * is a ShareableFeedFragment, and onActivityCreated wires the SettingsPresenter, header scrolling
 * and search panel. Reloads go through loadFeed, which builds an uncached "newspapers_feed"
 * request from the sort type and cached city after updating the QponHolder query. A refresh result
 * marks newspaper pages seen through the injected DraveViaUpdater, and cancelling finishes the
 * host activity.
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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.async.PageListener;

import app.carousel.ItemClickListener;
import app.views.ErrorListener;
import app.util.PopupOverlay;
import app.feed.SettingsPresenter;
import app.feed3.ShareableFeedFragment;
import app.support.HeaderScrollListener;
import app.brand.FavoriteClickHandler;
import app.pin.QponHolder;
import app.pin.ConnectivityCheck;
import app.carousel.HomeSectionAdapter;
import app.core.FavoriteStateManager;
import app.history.BrowsingHistory;
import app.dravevia.DraveViaUpdater;
import app.folder.data.FolderQuery;
import app.analytics.feed.SortChangeEvent;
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
import request.FeedParams;
import request.FeedRequest;
import request.TopBrandsFilter;
import binding.StorageAdapterBinder;
import adapter.ItemAdapter;
import adapters.ItemListAdapter;
import views.ViewUtils;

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

public class NewspapersFragment
        extends Fragment
        implements Dismissible, PopupOverlay.DismissListener, ErrorListener, ItemClickListener, PageListener {

    /**
     * Injected fields are package-private with no initializer, so NewspapersFragmentInjector can
     * assign them, and they stay null until set.
     */
    NpsStorage storage;

    FavoriteStateManager analyticsTracker;

    LikesCounter adHelper;

    RequestManagers sessionManager;

    EventBus eventBus;

    Settings settings;

    BrowsingHistory networkClient;

    /**
     * Marks newspaper pages seen when a refresh result arrives.
     */
    DraveViaUpdater repository;

    /**
     * Null until onActivityCreated, yet loadFeed, onPause and onSaveInstanceState all call it.
     */
    private SettingsPresenter listController;

    private PopupOverlay presenter;

    /**
     * Maps FeedParams to FolderQuery. It is set at construction because onCreate uses it before
     * injection.
     */
    private FlaggedEventMapper viewState = new FlaggedEventMapper();
    /**
     * Its pendingValue() is cast to ShareableFeedFragment everywhere, and it is null before
     * onCreateView.
     */
    private Loader pageHolder;

    /**
     * Passed to ComponentModule in onCreate; loadFeed replaces its query with the current one.
     */
    private QponHolder filterHelper;

    private int sortType = 0;
    private View rootView;
    private SearchInputView searchInput;
    private FolderListHandler feedController;
    /**
     * Each folder filter carries only the category id and empty base params.
     */
    private FolderListHandler.FolderFilterFactory filterFactory = category -> {
        return new FolderFilterParams(category.getId(), new BaseFilterParams.Builder().build());
    };

    /**
     * True when the content has no adapter or the adapter holds no items. Unlike the main screen,
     * it does not consult listController.
     */
    private boolean isListEmpty() {
        RecyclerView.Adapter adapter = ((ShareableFeedFragment) pageHolder.pendingValue()).getAdapter();
        return adapter == null || adapter.getItemCount() < 1;
    }

    public static NewspapersFragment newInstance() {

        return new NewspapersFragment();
    }

    /**
     * Reads the content's span count, so pageHolder must already be inflated.
     */
    private FeedRequest createFeedRequest(boolean refresh, Location location) {
        List<Long> topBrands = settings.getDefaults().getTopBrands();
        return new FeedRequest(
                createFeedParams(refresh, location),
                new TopBrandsFilter(topBrands),
                ((ShareableFeedFragment) pageHolder.pendingValue()).getSpanCount());
    }

    /**
     * Sets the QponHolder query before starting the load, so both use the same sort type and
     * location.
     */
    private void loadFeed(boolean refresh) {
        FeedRequest request = createFeedRequest(refresh, currentLocation());
        filterHelper.setQpon(createStorageRequest());
        listController.load(request, getString(R.string.loadingFeed_label));
    }

    /**
     * Rebuilt on each right-icon press with the current sortType preselected. A pick dismisses the
     * popup, collapses the list, stores the type, reloads without refresh and posts a
     * SortChangeEvent.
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
     * Hides the cursor and drops focus before starting SearchSuggestionsActivity with argument 2.
     */
    private void openSearch(View view) {
        searchInput.getInput().setCursorVisible(false);
        view.clearFocus();
        SearchSuggestionsActivity.start(getActivity(), 2);
    }

    /**
     * Uses location-only filters, feed id "newspapers_feed" and the fixed value -2L. Caching is
     * turned off before the params are returned, so the query from createStorageRequest is built
     * from uncached params as well.
     */
    private FeedParams createFeedParams(boolean refresh, Location location) {
        BaseFilterParams baseFilterParams = new BaseFilterParams.Builder()
                .setLocation(location)
                .build();
        FeedParams params =
                new FeedParams("newspapers_feed", refresh, -2L, sortType, baseFilterParams);
        params.setCacheEnabled(false);
        return params;
    }

    /**
     * The content receives the new-section settings and feedController, so feedController must
     * exist before this runs.
     */
    private void initViewModel(LayoutInflater inflater, ViewGroup group, final Bundle savedState) {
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
            public ShareableFeedFragment createContent() {
                return new ShareableFeedFragment(getActivity(),
                        settings.getNewSection(),
                        analyticsTracker,
                        adHelper,
                        sessionManager,
                        eventBus,
                        savedState,
                        feedController,
                        NewspapersFragment.this,
                        R.dimen.grid_padding,
                        true);
            }
        })).inflate(inflater, group);
    }

    private Location currentLocation() {
        City city = DataStorage.getInstance(getContext()).getCachedCity();
        return new Location(city);
    }

    /**
     * Only refresh results mark newspaper pages seen.
     */
    public void onFilterResult(boolean refresh, LimitedPagedItemList data) {
        if (refresh) {
            repository.markNewspaperPagesSeen();
        }
    }

    @Override
    public void onOutsideTouch() {
        ViewUtils.collapse(searchInput.getOptionRecycler());
    }

    @Override
    public void dismiss() {
        ((ShareableFeedFragment) pageHolder.pendingValue()).scrollToTop();
    }

    /**
     * Unwraps the ItemListAdapter and forwards the click to its HomeSectionAdapter. Both casts
     * assume those adapter types.
     */
    @Override
    public void onItemClick(Object item) {
        ItemListAdapter itemListAdapter =
                (ItemListAdapter) ((ShareableFeedFragment) pageHolder.pendingValue()).getAdapter();
        ((HomeSectionAdapter) itemListAdapter.getWrappedAdapter()).handleClick(item);
    }

    @Override
    public void onRetry() {
        loadFeed(true);
    }

    @Override
    public void onDataLoaded(boolean refresh, Object data) {
        onFilterResult(refresh, (LimitedPagedItemList) data);
    }

    /**
     * Cancelling finishes the host activity rather than retrying.
     */
    @Override
    public void onCancel() {
        getActivity().finish();
    }

    /**
     * Load errors get no handling here.
     */
    @Override
    public void onError(boolean refresh, ConnectionException exception) {

    }

    /**
     * Runs after onCreateView. listController receives pageHolder directly as its error target,
     * with no DelegatingPresenter wrapped around it.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        listController =
                new SettingsPresenter(this, settings.getNewSection(), pageHolder, savedInstanceState);
        HeaderScrollListener scrollListener = new HeaderScrollListener(rootView,
                getResources()
                        .getDimensionPixelOffset(R.dimen.grid_padding));
        ((ShareableFeedFragment) pageHolder.pendingValue()).getRecyclerView().addOnScrollListener(scrollListener);
        presenter = new PopupOverlay(getActivity(), searchInput.getOptionRecycler(), this);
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
     * Reloads without refresh when request code 21522 returns OK.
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
     * The sort type is restored before createStorageRequest reads it, and filterHelper must exist
     * before the component is built; injectService then fills the fields.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) sortType = savedInstanceState.getInt("bundle_sort_type", 0);
        filterHelper = new QponHolder(createStorageRequest());
        AppComponent.builder()
                .appComponent(((BrilevioApplication) getActivity().getApplication()).getComponent())
                .componentModule(new ComponentModule(filterHelper))
                .build()
                .injectService(this);
    }

    /**
     * feedController is built from injected fields before initViewModel, which passes it to the
     * content.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             final Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_main, container, false);
        final ViewGroup group = (ViewGroup) layout.findViewById(R.id.holder);
        feedController = new FolderListHandler(this, analyticsTracker, networkClient, eventBus, filterFactory);
        feedController.setEventListener(new FavoriteClickHandler(getContext(), group, eventBus));
        rootView = layout.findViewById(R.id.rootView);
        searchInput = (SearchInputView) rootView.findViewById(R.id.search_panel_layout);
        initViewModel(inflater, group, savedInstanceState);
        return layout;
    }

    /**
     * Offline stops the refresh indicator, and online reloads with refresh. Unlike the main
     * screen, no error presenter is reset and the event is never null-checked.
     */
    @EventHandler
    public void onEvent(RefreshEvent event) {
        if (ConnectivityCheck.isOfflineWithToast(getActivity())) {
            ShareableFeedFragment shareableFeedFragment =
                    ((ShareableFeedFragment) pageHolder.pendingValue());
            shareableFeedFragment.setRefreshing(false);
        }
        else {
            loadFeed(true);
        }
    }

    /**
     * Stops listController and clears sessionManager before unregistering from SharedInstance.
     */
    @Override
    public void onPause() {
        listController.stop();
        sessionManager.clearAll();
        SharedInstance.getInstance().unregister(this);
        super.onPause();
    }

    /**
     * Registers with SharedInstance, resumes the content and loads only when the list is empty.
     */
    @Override
    public void onResume() {
        super.onResume();
        SharedInstance.getInstance().register(this);
        ((ShareableFeedFragment) pageHolder.pendingValue()).onResume();
        if (isListEmpty()) {
            loadFeed(false);
        }
    }

    /**
     * Saves the sort type, the content state and the first visible index; this screen has no
     * category to save.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("bundle_sort_type", sortType);
        ((ShareableFeedFragment) pageHolder.pendingValue()).saveState(outState);
        listController.saveOffset(outState, ((ShareableFeedFragment) pageHolder.pendingValue()).getFirstVisibleIndex());
    }

    /**
     * The null checks cover calls made before onCreateView. When the fragment becomes visible,
     * binds storage to the wrapped ItemAdapter and restores the scroll position.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && pageHolder != null && ((ShareableFeedFragment) pageHolder.pendingValue())
                                                            .getAdapter() != null) {
            ItemListAdapter itemListAdapter =
                    (ItemListAdapter) ((ShareableFeedFragment) pageHolder.pendingValue()).getAdapter();
            new StorageAdapterBinder(storage).bind((ItemAdapter) itemListAdapter.getWrappedAdapter());
            ((ShareableFeedFragment) pageHolder.pendingValue()).restoreScrollPosition();
        }
    }

    /**
     * Maps non-refresh, uncached params for the current sort type and city to a FolderQuery.
     */
    public FolderQuery createStorageRequest() {
        return viewState.map(createFeedParams(false, currentLocation()));
    }
}
