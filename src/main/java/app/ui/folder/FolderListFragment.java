/*
 * Shows a folder list screen. onCreateView injects dependencies, builds a RequestLoader whose
 * RequestSource produces an error state view and a FolderLoaderFactory grid, and renders it into
 * the container. onActivityCreated then wraps that loader in a FolderListPresenter with the cached
 * city and a page size of 20 and starts the first load. Retry from the error view reloads, cancel
 * finishes the activity, and pausing cancels the running request and clears the filter store.
 */
package app.ui.folder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.brand.FavoriteClickHandler;
import items.CategoryRequest;
import app.core.FavoriteStateManager;
import events.EventBus;
import app.history.BrowsingHistory;
import app.list.screen.BaseItemActionHandler;
import app.list.screen.FolderListHandler;
import app.loading.Loader;
import app.loading.RequestLoader;
import app.loading.RequestSource;
import params.LoadParams;
import app.ui.state.FeedErrorState;
import app.ui.state.FeedStateView;
import app.views.ErrorListener;

import likes.count.LikesCounter;

import pl.brilevio.brilevio.BrilevioApplication;
import pl.brilevio.brilevio.R;
import pl.brilevio.brilevio.activity.folder.FolderFilterParams;
import pl.brilevio.brilevio.model.data.Location;
import pl.brilevio.brilevio.model.provider.async.specific.base.params.BaseFilterParams;
import pl.brilevio.brilevio.storage.DataStorage;

import requests.RequestPresenter;

import subscriptions.ProductRequestManager;

public class FolderListFragment extends Fragment implements ErrorListener {

    /**
     * Package-private so FolderListFragmentInjector can assign them; they stay null until inject
     * runs in onCreateView.
     */
    FavoriteStateManager repository;
    LikesCounter userStore;
    ProductRequestManager filterStore;
    BrowsingHistory cacheStore;
    EventBus profileStore;
    private Loader controller;
    private RequestPresenter presenter;
    private ViewGroup container;

    private final FolderListHandler.FolderFilterFactory folderFilterFactory = new FolderListHandler.FolderFilterFactory() {
        @Override
        public FolderFilterParams createFilter(CategoryRequest category) {
            // Every folder filter uses an empty search query; only the category id varies.
            BaseFilterParams baseFilter = new BaseFilterParams.Builder()
                    .setQuery("")
                    .build();

            return new FolderFilterParams(category.getId(), baseFilter);
        }
    };

    public static FolderListFragment newInstance() {
        return new FolderListFragment();
    }

    @Override
    public void onRetry() {
        reload();
    }

    @Override
    public void onCancel() {
        requireActivity().finish();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Location location = new Location(DataStorage.getInstance(getContext()).getCachedCity());
        // Runs after onCreateView in the fragment lifecycle, so controller is already built here.
        presenter = new FolderListPresenter(null, controller, location, 20);
        reload();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_folder_list, container, false);

        BrilevioApplication app = ((BrilevioApplication) requireActivity().getApplication());
        // Injection comes before initController so the injected fields are set by the time the
        // loader content is created.
        app.getComponent().inject(this);

        this.container = rootView.findViewById(R.id.container);
        initController(savedInstanceState);
        controller.render(inflater, this.container);

        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any in-flight request when the screen leaves the foreground.
        presenter.cancel();
        filterStore.clearAll();
    }

    /**
     * Relies on createContent returning a FolderLoaderFactory; the cast fails if the loader
     * content is of another type.
     */
    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        ((FolderLoaderFactory) controller.getContent()).saveState(bundle);
    }

    protected void initController(Bundle bundle) {
        // The bundle captured here is the saved state passed in from onCreateView and handed to
        // FolderLoaderFactory's constructor; it is null on a first creation.
        controller = new RequestLoader(new RequestSource(getActivity(), this) {

            @Override
            public FeedStateView createStateView() {
                return new FeedErrorState(FolderListFragment.this.getActivity(), getErrorListener());
            }

            @Override
            public FolderLoaderFactory createContent() {
                BaseItemActionHandler handler = new FolderListHandler(FolderListFragment.this.getActivity(),
                        repository,
                        cacheStore,
                        profileStore, folderFilterFactory);

                // Uses the fragment's container view, which onCreateView assigns before
                // initController runs.
                handler.setEventListener(new FavoriteClickHandler(getContext(), FolderListFragment.this.container, profileStore));

                return new FolderLoaderFactory(FolderListFragment.this.getActivity(), repository,
                        userStore,
                        filterStore,
                        bundle,
                        handler);
            }
        });
    }

    public void showPlaceholder(RequestPresenter presenter) {
        // Starts a request through the given presenter, passing LoadParams(false) and the
        // localized loading string.
        presenter.execute(new LoadParams(false), getString(R.string.common_loading));
    }

    public void reload() {
        showPlaceholder(presenter);
    }
}
