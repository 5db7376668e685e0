/*
 * Shows search results for parameters passed in the fragment arguments. newInstance stores the
 * SearchLoadParams, and onCreate reads them back. onCreateView injects dependencies and builds a
 * FolderListHandler. It creates a RequestLoader whose source builds a ProductListFragment from
 * those dependencies, then attaches the loader to the list frame. onActivityCreated wraps that
 * loader in a SearchResultsPresenter, so the view must exist first. On each resume the presenter
 * resumes, and the search is loaded once until a result arrives. Reload repeats the first load,
 * and retry asks for the next page. Results and errors arrive through ResultsView callbacks.
 */
package app.search2;

import items.CategoryRequest;
import app.core.FavoriteStateManager;
import events.EventBus;
import app.history.BrowsingHistory;
import app.paging.ListActions;
import app.list.screen.FolderListHandler;
import app.listeners.SearchListenerForwarder;
import app.loading.Loader;
import app.loading.RequestLoader;
import app.loading.RequestSource;
import app.model.ItemList;
import app.results.ResultsView;
import app.search3.ProductListFragment;

import likes.count.LikesCounter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import pl.brilevio.api.exception.ConnectionException;
import pl.brilevio.brilevio.BrilevioApplication;
import pl.brilevio.brilevio.R;
import pl.brilevio.brilevio.activity.folder.FolderFilterParams;
import pl.brilevio.brilevio.model.provider.async.specific.base.params.BaseFilterParams;
import pl.brilevio.brilevio.model.provider.async.specific.base.params.SearchLoadParams;

import subscriptions.ItemRequestManager;
import subscriptions.ProductRequestManager;

public class SearchResultsFragment extends Fragment implements ResultsView, ListActions {
    /**
     * Injected fields whose names differ from their types; for example, brilevioService holds a
     * FavoriteStateManager.
     */
    FavoriteStateManager brilevioService;
    LikesCounter activityProvider;
    ProductRequestManager syncService;
    ItemRequestManager connectionProvider;
    BrowsingHistory accountProvider;
    EventBus analyticsProvider;
    private FolderListHandler filterPresenter;
    protected Loader listAdapter;
    private SearchLoadParams searchParams;
    /**
     * Set by handleResult, it stops later resumes from reloading once any result has been
     * received.
     */
    private boolean hasLoaded;
    private SearchResultsPresenter presenter;

    /**
     * Static accessor that lets the anonymous RequestSource read the private filterPresenter
     * field.
     */
    static FolderListHandler getFilterPresenter(SearchResultsFragment fragment) {
        return fragment.filterPresenter;
    }

    @Override
    public void onError(boolean z, ConnectionException exc) {
    }

    @Override
    public void onReload() {
        showSearchPrompt();
    }

    private void initListAdapter(final Bundle bundle) {
        // The source defers building the list fragment until the loader asks for it. By then
        // onCreateView has already set filterPresenter and the injected services.
        this.listAdapter = new RequestLoader(new RequestSource(getActivity()) {

            @Override
            public ProductListFragment createFragment() {
                SearchResultsFragment fragment;
                // The bundle is the saved state passed to onCreateView, so it is null on first
                // creation.
                return new ProductListFragment(SearchResultsFragment.this.getActivity(),
                                               (fragment = SearchResultsFragment.this).brilevioService, fragment.activityProvider, fragment.syncService,
                                               fragment.connectionProvider, bundle,
                                               new SearchListenerForwarder(SearchResultsFragment.getFilterPresenter(fragment),
                                                       SearchResultsFragment.this.analyticsProvider),
                                               SearchResultsFragment.this);
            }
        });
    }

    private void showSearchPrompt() {
        // Loads the stored search parameters together with a prompt string from resources.
        this.presenter.load(this.searchParams, getString(R.string.nieco_szukasz_u_nas));
    }

    public static SearchResultsFragment newInstance(SearchLoadParams searchLoadParams) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("extra_search_params", searchLoadParams);
        SearchResultsFragment searchResultsFragment = new SearchResultsFragment();
        searchResultsFragment.setArguments(bundle);
        return searchResultsFragment;
    }

    @Override
    public void onResult(boolean z, Object result) {
        // Assumes every result is an ItemList; any other type throws ClassCastException here.
        handleResult(z, (ItemList) result);
    }

    public void handleResult(boolean z, ItemList itemList) {
        this.hasLoaded = true;
    }

    @Override
    public void onRetry() {
        this.presenter.loadNextPage();
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // The presenter is built in onActivityCreated, after onCreateView has created listAdapter.
        // The Loader is passed where a ResourceController is expected, so it must also be one.
        SearchResultsPresenter presenter = new SearchResultsPresenter(this, this.listAdapter, bundle);
        this.presenter = presenter;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // getArguments is non-null only when the fragment was created through newInstance.
        this.searchParams = (SearchLoadParams) getArguments().getParcelable("extra_search_params");
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_search_results, viewGroup, false);
        ((BrilevioApplication) requireActivity().getApplication()).getAppComponent().injectSearchResults(this);
        // The filter factory turns a category into FolderFilterParams from its id and default
        // BaseFilterParams.
        this.filterPresenter = new FolderListHandler(this, this.brilevioService, this.accountProvider, this.analyticsProvider,
                new FolderListHandler.FolderFilterFactory() {

                    @Override
                    public FolderFilterParams createFilter(CategoryRequest category) {
                        return new FolderFilterParams(category.getId(), new BaseFilterParams.Builder().build());
                    }
                });
        initListAdapter(bundle);
        // The loader attaches under the list frame inside the inflated layout, before it is
        // returned.
        this.listAdapter.attachTo(layoutInflater, (ViewGroup) inflate.findViewById(R.id.listFrame));
        return inflate;
    }

    @Override
    public void onPause() {
        super.onPause();
        this.presenter.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.presenter.resume();
        // Before any result, each resume reissues the initial search, so the first load is retried
        // after a pause.
        if (!this.hasLoaded) {
            showSearchPrompt();
        }
    }
}
