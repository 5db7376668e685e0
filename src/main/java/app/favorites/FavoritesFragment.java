/*
 * Shows the favorites list. onCreateView injects dependencies, builds the like-aware list handler
 * and a RequestLoader whose source creates a FavoritesListView; onActivityCreated then wraps that
 * loader in a FavoritesPagePresenter that runs CollectParams requests. Android calls onCreateView
 * before onActivityCreated, and both before onResume, so the request presenter exists by the time
 * onResume starts a load. Results come back through onSuccess2 and onError2. A loaded feed clears
 * the dirty flag on prefs, and an empty favorites list asks the parent RefreshListener to refresh.
 */
package app.favorites;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.callbacks.Dismissible;
import app.callbacks.Reloadable;
import app.core.FavoriteStateManager;
import app.folder.data.FolderQuery;
import app.history.BrowsingHistory;
import app.list.screen.FolderListHandler;
import app.pin.QponHolder;
import events.EventBus;
import items.CategoryRequest;
import items.DetailedItem;
import items.FullItem;
import app.loading.Loader;
import app.loading.RequestLoader;
import app.loading.RequestSource;
import injection.AppComponent;
import injection.ComponentModule;
import likes.count.LikesCounter;
import mapping.FullEventMapper;
import nb.ConnectionContext;
import parameters.CollectParams;
import requests.RequestPresenter;
import subscriptions.RequestManagers;
import ui.PresenterFactory;
import pl.brilevio.api.exception.ConnectionException;
import pl.brilevio.brilevio.BrilevioApplication;
import pl.brilevio.brilevio.R;
import pl.brilevio.brilevio.activity.folder.FolderFilterParams;
import pl.brilevio.brilevio.model.data.Location;
import pl.brilevio.brilevio.model.provider.async.specific.base.params.BaseFilterParams;
import pl.brilevio.brilevio.storage.DataStorage;

public class FavoritesFragment extends Fragment implements ConnectionContext, Dismissible, Reloadable, RefreshListener {

    /**
     * Null until initPresenter runs in onCreateView; hideLoading checks for that.
     */
    protected Loader presenter;
    private RequestPresenter pagePresenter;
    private QponHolder analytics;
    /**
     * These five fields are package-private so FavoritesFragmentInjector can set them during
     * injectView. The list handler built in onCreateView reads prefs, filterState and config, so
     * injection has to come first.
     */
    FavoriteStateManager prefs;
    LikesCounter sessionStore;
    RequestManagers pollingController;
    EventBus filterState;
    BrowsingHistory config;

    private FolderListHandler adapter;
    /**
     * Set only in onFeedLoaded; onResume uses it to choose the flag passed to showLoading.
     */
    private boolean dataLoaded;

    private FullEventMapper eventMapper;

    public FavoritesFragment() {
        eventMapper = new FullEventMapper();
    }

    /**
     * The source's create passes adapter as the list view's router, along with the saved bundle
     * from which FavoritesListView restores its grid state, so adapter must be set before this
     * runs.
     */
    private void initPresenter(Bundle bundle) {
        presenter = new RequestLoader(new RequestSource(getActivity()) {
            @Override
            public FavoritesListView create() {
                return new FavoritesListView(FavoritesFragment.this.getActivity(), prefs, sessionStore, pollingController, bundle, adapter);
            }
        });
    }

    private void notifyParentRefresh() {
        RefreshListener parent = (RefreshListener) PresenterFactory.find(this, RefreshListener.class);
        if (parent != null) {
            parent.onRefreshRequested();
        }
    }

    /**
     * The flag travels inside the CollectParams. R.string.checking is the text given with the
     * request.
     */
    private void showLoading(boolean show) {
        // Needs pagePresenter, which exists only after onActivityCreated.
        pagePresenter.execute(buildLoadRequest(show), getString(R.string.checking));
    }

    public static FavoritesFragment newInstance() {
        return new FavoritesFragment();
    }

    private CollectParams buildLoadRequest(boolean show) {
        // The request always carries an empty query and the city cached in DataStorage.
        Location location = new Location(DataStorage.getInstance(getActivity()).getCachedCity());
        return new CollectParams(show, "", location);
    }

    /**
     * Reloads with the flag false, but only when show is true and the loader exists. reload passes
     * true, so it always reloads once onCreateView has run.
     */
    private void hideLoading(boolean show) {
        if (show && presenter != null) {
            showLoading(false);
        }
    }

    @Override
    public void onError2(Object error) {
        // Any error that is not a ConnectionException fails the cast.
        onLoadError((ConnectionException) error);
    }

    @Override
    public void onRefreshRequested() {
        notifyParentRefresh();
    }

    @Override
    public void dismiss() {
        ((FavoritesListView) presenter.getCurrent()).scrollToTop();
    }

    @Override
    public void reload() {
        hideLoading(true);
    }

    @Override
    public void onSuccess2(Object result) {
        onFeedLoaded((FeedData) result);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The fragment serves as the connection context, and the loader from onCreateView as the
        // resource controller.
        pagePresenter = new FavoritesPagePresenter(this, presenter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_favorites, container, false);
        BrilevioApplication application = (BrilevioApplication) requireActivity().getApplication();
        // The holder wraps a query mapped from a non-loading request and is handed to the
        // component module before injection.
        analytics = new QponHolder(createPresenter());
        AppComponent.builder().appComponent(application.getComponent()).componentModule(new ComponentModule(analytics)).build().injectView(this);
        adapter = new LoadingFolderListHandler(getActivity(), prefs, filterState, folderFilterFactory);
        initPresenter(savedInstanceState);
        presenter.render(inflater, (ViewGroup) view.findViewById(R.id.content));
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the pending request and clears polling so nothing runs while paused.
        pagePresenter.cancel();
        pollingController.clearAll();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume loads with the flag true; once a feed has arrived, later resumes reload
        // with it false.
        if (!dataLoaded) {
            showLoading(true);
        } else {
            showLoading(false);
        }
    }

    public FolderQuery createPresenter() {
        return eventMapper.map(buildLoadRequest(false));
    }

    public void onFeedLoaded(FeedData feed) {
        dataLoaded = true;
        prefs.setDirty(false);
        // HomeFragment answers a refresh request by showing BrandFilterFragment.
        if (feed.getFavoritesFeed().isEmpty()) {
            notifyParentRefresh();
        }
    }

    public void onLoadError(ConnectionException error) {
    }

    /**
     * After the base handler processes a like on any of the three item types, the list is reloaded
     * with the flag false. The fragment's injected config is passed to the base class.
     */
    private class LoadingFolderListHandler extends FolderListHandler {
        public LoadingFolderListHandler(FragmentActivity activity, FavoriteStateManager prefs, EventBus filterState, FolderFilterFactory folderFilterFactory) {
            super(activity, prefs, FavoritesFragment.this.config, filterState, folderFilterFactory);
        }

        @Override
        public void onLikeClick(DetailedItem item) {
            super.onLikeClick(item);
            showLoading(false);
        }

        @Override
        public void onLikeClick(FullItem item) {
            super.onLikeClick(item);
            showLoading(false);
        }

        @Override
        public void onLikeClick(CategoryRequest item) {
            super.onLikeClick(item);
            showLoading(false);
        }
    }

    /**
     * Builds each category's filter from its id and an empty query. As a field initializer it is
     * ready before onCreateView passes it to the list handler.
     */
    private FolderListHandler.FolderFilterFactory folderFilterFactory = new FolderListHandler.FolderFilterFactory() {
        @Override
        public FolderFilterParams createFilter(CategoryRequest category) {
            BaseFilterParams baseFilterParams = new BaseFilterParams.Builder().setQuery("").build();
            return new FolderFilterParams(category.getId(), baseFilterParams);
        }
    };
}
