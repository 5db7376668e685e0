/*
 * Android fragment that shows a folder list. onCreateView inflates the layout and injects
 * dependencies through AppComponent. It then builds a FolderListHandler and a RequestLoader whose
 * source creates a FolderPresenter, and onActivityCreated connects a FolderController to that
 * loader. onResume requests data until a first success sets loaded, and becoming visible requests
 * again; results come back through onSuccess2 and onError2. onPause cancels the request and calls
 * clearAll on eventBus.
 */
package folder;

import pl.brilevio.brilevio.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.List;

import app.core.FavoriteStateManager;
import app.brand.FavoriteClickHandler;
import app.folder.data.FolderQuery;
import app.history.BrowsingHistory;
import app.list.screen.FolderListHandler;
import app.pin.QponHolder;
import events.EventBus;
import likes.count.LikesCounter;
import subscriptions.RequestManagers;
import requests.RequestPresenter;

import app.loading.Loader;
import app.loading.RequestLoader;
import app.loading.RequestSource;

import injection.AppComponent;
import injection.ComponentModule;

import nb.ConnectionContext;

import parameters.CollectParams;

import pl.brilevio.api.exception.ConnectionException;
import pl.brilevio.brilevio.BrilevioApplication;
import pl.brilevio.brilevio.activity.folder.FolderFilterParams;
import pl.brilevio.brilevio.model.data.Location;
import pl.brilevio.brilevio.model.provider.async.specific.base.params.BaseFilterParams;
import pl.brilevio.brilevio.storage.DataStorage;

public class FolderFragment extends Fragment implements ConnectionContext
{
    /**
     * Created in onCreateView. setUserVisibleHint checks it for null, so a visibility change
     * before the view exists starts no request.
     */
    protected Loader viewDelegate;
    /**
     * These five fields are package-private so FolderFragmentInjector can assign them. Injection
     * in onCreateView must fill them before FolderListHandler and the FolderPresenter read them.
     */
    FavoriteStateManager router;
    LikesCounter dataProvider;
    RequestManagers eventBus;

    BrowsingHistory preferences;
    EventBus analytics;

    protected ViewGroup container;
    private FolderListHandler presenter;
    private QponHolder adapter;
    private RequestPresenter controller;

    /**
     * Maps each section to FolderFilterParams keyed by the section id, with an empty query.
     */
    private FolderListHandler.FolderFilterFactory filterFactory = section ->
    {
        BaseFilterParams filterParams = new BaseFilterParams.Builder().setQuery("").build();
        return new FolderFilterParams(section.getId(), filterParams);
    };
    /**
     * Set only by onItemsLoaded and never reset; while it is false, every onResume requests again.
     */
    private boolean loaded;

    /**
     * The anonymous source captures the saved Bundle and the fragment, so the FolderPresenter it
     * creates gets the FolderListHandler through getPresenter. presenter must be assigned before
     * create runs.
     */
    private void setupViewDelegate(Bundle state)
    {
        viewDelegate = new RequestLoader(new RequestSource(getActivity())
        {
            @Override
            public FolderPresenter create()
            {
                return new FolderPresenter(FolderFragment.this.getActivity(), router, dataProvider, eventBus, state, getPresenter(FolderFragment.this));
            }
        });
    }

    /**
     * Static accessor that lets the anonymous RequestSource read the private presenter field.
     */
    static FolderListHandler getPresenter(FolderFragment fragment)
    {
        return fragment.presenter;
    }

    /**
     * Builds CollectParams from the cache flag and the cached city, then runs the controller with
     * a localized text. controller is assigned in onActivityCreated.
     */
    private void requestFolder(boolean useCache)
    {
        Location location = new Location(DataStorage.getInstance(getActivity()).getCachedCity());
        CollectParams query = new CollectParams(useCache, null, location);
        controller.execute(query, getString(R.string.folder_fragment_text));
    }

    public static FolderFragment newInstance()
    {
        return new FolderFragment();
    }

    /**
     * Casts to ConnectionException; any other type throws ClassCastException.
     */
    @Override
    public void onError2(Object param)
    {
        onConnectionError((ConnectionException)param);
    }

    /**
     * Raw List cast; onItemsLoaded then marks the folder as loaded.
     */
    @Override
    public void onSuccess2(Object param)
    {
        onItemsLoaded((List)param);
    }

    @Override
    public void onActivityCreated(Bundle state)
    {
        super.onActivityCreated(state);

        // viewDelegate already exists here because onCreateView runs before onActivityCreated. The
        // controller reports to this fragment and to the loader.
        controller = new FolderController(this, viewDelegate);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state)
    {
        View rootView = inflater.inflate(R.layout.layout_brand_details_fragment, container, false);

        this.container = rootView.findViewById(R.id.content_view);

        // The adapter is created before injection because ComponentModule receives it.
        adapter = new QponHolder(createQueryParams());

        AppComponent.builder()
                    .appComponent(((BrilevioApplication) requireActivity().getApplication()).getApplicationModule())
                    .componentModule(new ComponentModule(adapter)).build()
                    .injectActivity(this);

        presenter = new FolderListHandler(getActivity(), router, preferences, analytics, filterFactory);
        presenter.setEventListener(new FavoriteClickHandler(getContext(), this.container, analytics));

        // Runs after presenter is set, since the source's create reads it.
        setupViewDelegate(state);

        viewDelegate.initView(inflater, this.container);
        return rootView;
    }

    @Override
    public void onPause()
    {
        super.onPause();

        controller.cancel();
        eventBus.clearAll();
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // The cast assumes the current view is the FolderPresenter made by the RequestSource.
        FolderPresenter view = (FolderPresenter)viewDelegate.getCurrent();
        view.onResume();
        if(!loaded)
        {
            requestFolder(false);
        }
    }

    public FolderQuery createQueryParams()
    {
        return new FolderQuery(System.currentTimeMillis(), null, null, null, 0);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);
        // Each switch to visible requests again with useCache false, even if the folder is already
        // loaded.
        if(isVisibleToUser && viewDelegate != null)
            requestFolder(false);
    }

    public void onItemsLoaded(List items)
    {
        loaded = true;
    }

    public void onConnectionError(ConnectionException error)
    {
    }

}
