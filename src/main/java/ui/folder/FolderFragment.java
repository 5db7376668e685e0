/*
 * Shows a folder grid. onCreateView inflates the layout, has the application component inject the
 * collaborators, and starts a RequestLoader whose source builds an error state view and a
 * FolderListLoader screen. onActivityCreated then builds a FolderPresenter for the cached city and
 * starts the first load. onRetry repeats that load, onCancel finishes the activity, and onPause
 * cancels the presenter. Because onCreateView runs before onActivityCreated, the loader already
 * exists when the presenter is built.
 */
package ui.folder;

import app.loading.Loader;
import app.loading.RequestLoader;
import app.loading.RequestSource;

import app.brand.FavoriteClickHandler;
import app.core.FavoriteStateManager;
import app.history.BrowsingHistory;
import app.list.screen.BaseItemActionHandler;
import app.list.screen.FolderListHandler;
import app.ui.state.FeedErrorState;
import app.ui.state.FeedStateView;
import app.views.ErrorListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import events.EventBus;

import likes.count.LikesCounter;

import params.LoadParams;

import pl.brilevio.brilevio.BrilevioApplication;
import pl.brilevio.brilevio.R;
import pl.brilevio.brilevio.activity.folder.FolderFilterParams;
import pl.brilevio.brilevio.activity.location.models.City;
import pl.brilevio.brilevio.model.data.Location;
import pl.brilevio.brilevio.model.provider.async.specific.base.params.BaseFilterParams;
import pl.brilevio.brilevio.storage.DataStorage;

import requests.RequestPresenter;

import subscriptions.ItemRequestManager;

public class FolderFragment extends Fragment implements ErrorListener {

    protected ViewGroup container;

    /**
     * Pairs the source's id with fresh BaseFilterParams whose query is set to an empty string on
     * every call.
     */
    private final FolderListHandler.FolderFilterFactory filterFactory = source -> {
        BaseFilterParams params = new BaseFilterParams.Builder()
                .setQuery("")
                .build();
        return new FolderFilterParams(source.getId(), params);
    };

    /**
     * Set by FolderFragmentInjector during onCreateView. They are package-private so that class
     * can assign them, and they stay null until injection runs.
     */
    FavoriteStateManager repository;
    LikesCounter adapterSource;
    ItemRequestManager listenerHolder;
    BrowsingHistory dataSource;
    EventBus imageLoader;

    private Loader loader;
    private RequestPresenter presenter;

    public static FolderFragment newInstance() {
        return new FolderFragment();
    }

    private void showInitialMessage() {
        showMessage(presenter);
    }

    private void showMessage(RequestPresenter presenter) {
        // Every load uses LoadParams(false) and the loading string resource, whether it is the
        // first load or a retry.
        presenter.execute(new LoadParams(false), getString(R.string.loading));
    }

    @Override
    public void onRetry() {
        showInitialMessage();
    }

    @Override
    public void onCancel() {
        requireActivity().finish();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        City cachedCity = DataStorage.getInstance(getContext()).getCachedCity();
        Location location = new Location(cachedCity);

        // Passed to FolderPresenter and from there to each LeafletLoader it creates.
        int pageSize = 20;

        presenter = new FolderPresenter(null, loader, location, pageSize);

        showInitialMessage();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.folder_grid_fragment, container, false);
        this.container = view.findViewById(R.id.folder_content);

        BrilevioApplication application = (BrilevioApplication) requireActivity().getApplication();
        // Injection comes before initLoader so the injected fields are set before the loader can
        // build its list screen.
        application.getComponent().inject(this);

        initLoader(savedInstanceState);
        loader.start(inflater, this.container);
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.cancel();
        // Also clears the item request manager. Within this class, a new load starts only from
        // onActivityCreated or onRetry.
        listenerHolder.clearAll();
    }

    private void initLoader(Bundle savedInstanceState) {
        // The anonymous source captures savedInstanceState and hands it to FolderListLoader.
        loader = new RequestLoader(new RequestSource(getActivity(), this) {

            @Override
            public FeedStateView createStateView() {
                return new FeedErrorState(FolderFragment.this.getActivity(), getErrorListener());
            }

            @Override
            public FolderListLoader createListScreen() {

                BaseItemActionHandler actionHandler = new FolderListHandler(
                        FolderFragment.this.getActivity(),
                        repository,
                        dataSource,
                        imageLoader,
                        filterFactory);

                actionHandler.setEventListener(new FavoriteClickHandler(getContext(), container, imageLoader));

                // The action handler goes in as the last argument, which FolderListLoader stores
                // as its CompositeListener.
                return new FolderListLoader(
                        FolderFragment.this.getActivity(),
                        repository,
                        adapterSource,
                        listenerHolder,
                        savedInstanceState,
                        actionHandler);
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The cast holds because createListScreen returns a FolderListLoader; it requires that the
        // loader has already built its screen when state is saved.
        FolderListLoader listScreen = (FolderListLoader) loader.getScreen();
        listScreen.saveState(outState);
    }
}
