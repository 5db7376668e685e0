/*
 * Base for paged list screens. It wires a query holder, the dependency graph and a RequestLoader
 * controller, and leaves the presenter, query, adapter and load call to subclasses. Subclasses
 * must call initComponents from onCreateView, because onActivityCreated then calls
 * createPresenter, which may use controller. Every load starts in refresh, which puts a fresh
 * query into the holder and calls loadData; results return through onFolderLoaded or onLoaded.
 * While resumed, the fragment is registered on the shared event instance for RefreshEvent.
 */
package app.folder.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import adapters.ItemListAdapter;
import app.core.FavoriteStateManager;
import app.download.RefreshEvent;
import app.folder.data.FolderQuery;
import app.listeners.CompositeListener;
import app.pin.ConnectivityCheck;
import app.pin.QponHolder;
import app.profile.fragment.ProfileFragment;
import app.ui.state.FeedErrorState;
import app.ui.state.FeedStateView;
import app.views.ErrorListener;
import events.EventHandler;
import injection.AppComponent;
import injection.AppGraph;
import injection.ComponentModule;
import adapter.ItemAdapter;
import likes.count.LikesCounter;
import app.loading.Loader;
import app.loading.RequestLoader;
import app.loading.RequestSource;
import app.async.PageListener;
import nps.NpsResultHandler;
import paging.BaseOffsetLoader;
import paging.PageResult;
import pl.brilevio.api.data.settings.NewSection;
import pl.brilevio.api.data.settings.Settings;
import pl.brilevio.api.exception.ConnectionException;
import pl.brilevio.brilevio.BrilevioApplication;
import pl.brilevio.brilevio.storage.NpsStorage;
import shared.SharedInstance;
import subscriptions.RequestManagers;

public abstract class BaseListFragment<T extends PageResult, P> extends Fragment implements PageListener<T>, ErrorListener {
    private BaseOffsetLoader presenter;
    private QponHolder loader;
    protected Loader controller;
    RequestManagers pauseHandler;
    FavoriteStateManager dataProvider;
    LikesCounter cacheProvider;
    /**
     * Set only by a result with fromNetwork true. Until then each onResume starts a non-pull
     * refresh, even if a result has already arrived with fromNetwork false.
     */
    private boolean dataLoaded;
    Settings settings;

    @Override
    public void onRetry() {
        refresh(true);
    }

    @Override
    public void onFolderLoaded(boolean fromNetwork, T data) {
        onLoaded(fromNetwork, data);
    }

    @Override
    public void onCancel() {
        requireActivity().finish();
    }

    public abstract BaseOffsetLoader createPresenter(Bundle bundle);

    protected abstract FolderQuery createLoadParams();

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        presenter = createPresenter(bundle);
    }

    @Override
    public void onActivityResult(int requestCode, int responseCode, Intent intent) {
        super.onActivityResult(requestCode, responseCode, intent);
        // -1 is Activity.RESULT_OK. The cast chain expects the controller's view to be a
        // ProfileFragment whose adapter is an ItemListAdapter wrapping an ItemAdapter.
        if (requestCode == 23457 && responseCode == -1) {
            NpsResultHandler npsHandler = new NpsResultHandler(NpsStorage.getInstance(getContext()));
            ItemAdapter adapter = (ItemAdapter) ((ItemListAdapter) ((ProfileFragment) controller.getView()).getAdapter()).getWrappedAdapter();
            npsHandler.apply(adapter);
        }
    }

    @EventHandler
    public void onEvent(RefreshEvent event) {
        // A null event skips the connectivity check and refreshes; a real event is dropped while
        // the check reports offline.
        if (event != null && ConnectivityCheck.isOfflineWithToast(getActivity())) {
            return;
        }
        refresh(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        SharedInstance.getInstance().unregister(this);
        // Stops the presenter and clears the request managers while paused; onResume registers
        // again and may reload.
        presenter.stop();
        pauseHandler.clearAll();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((ProfileFragment) controller.getView()).onResume();
        SharedInstance.getInstance().register(this);
        if (!dataLoaded) {
            refresh(false);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        ((ProfileFragment) controller.getCurrentView()).saveState(bundle);
        // The first visible index is saved as the offset, so the bundle later passed to
        // createPresenter carries the scroll position.
        presenter.saveOffset(bundle, ((ProfileFragment) controller.getCurrentView()).getFirstVisibleIndex());
    }

    protected void initComponents(final Bundle savedInstanceState) {
        // refresh swaps the query inside this same holder with setQpon instead of rebuilding the
        // graph that received it.
        loader = new QponHolder(createLoadParams());
        AppGraph appComponent = AppComponent.builder()
                .appComponent(((BrilevioApplication) requireActivity().getApplication()).getAppComponent())
                .componentModule(new ComponentModule(loader))
                .build();
        dataProvider = appComponent.provideSettings();
        cacheProvider = appComponent.provideCache();
        settings = appComponent.getSettings();
        pauseHandler = appComponent.provideNavigator();
        // The controller builds its views through these factories. The list view receives
        // createAdapter's listener and the saved state given here, and the state view reports
        // errors through getErrorListener.
        controller = new RequestLoader(new RequestSource(getActivity(), this) {
            @Override
            public FeedStateView createStateView() {
                return new FeedErrorState(BaseListFragment.this.getActivity(), getErrorListener());
            }

            @Override
            public ProfileFragment createListView() {
                return new ProfileFragment(BaseListFragment.this.getActivity(), BaseListFragment.this.getDataProvider(),
                        BaseListFragment.this.getCacheProvider(), pauseHandler,
                        savedInstanceState, BaseListFragment.this.createAdapter(), "folder_feed");
            }
        });
    }

    public LikesCounter getCacheProvider() {
        return cacheProvider;
    }

    public FavoriteStateManager getDataProvider() {
        return dataProvider;
    }

    public abstract CompositeListener createAdapter();

    protected NewSection getNewSection() {
        return settings.getNewSection();
    }

    public abstract void loadData(BaseOffsetLoader basePresenter, boolean isPullToRefresh);

    public void onLoaded(boolean fromNetwork, PageResult result) {
        if (fromNetwork) {
            dataLoaded = true;
        }
    }

    public void refresh(boolean isPullToRefresh) {
        // The query is rebuilt before each load so filter changes reach it. Retry and RefreshEvent
        // pass true as the pull flag, and the first load from onResume passes false.
        loader.setQpon(createLoadParams());
        loadData(presenter, isPullToRefresh);
    }



    @Override
    public void onLoadError(boolean fromNetwork, ConnectionException exception) {

    }

}
