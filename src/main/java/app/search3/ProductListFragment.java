/*
 * Paged search-results list built on PaddedListFragment that also acts as a FeedContentListener.
 * createAdapter wraps a SearchResultsAdapter in an ItemListAdapter and builds a footer with
 * loading and error states. The footer is attached only when the first list is non-empty.
 * refreshContent detaches it, and a connection error switches it to its error state. Its retry
 * button shows loading and asks ListActions to retry, and pull-to-refresh also goes to
 * ListActions.
 */
package app.search3;

import app.core.FavoriteStateManager;
import app.decoration.GridItemDecoration;
import app.feed3.FeedContentListener;
import app.list.screen.PaddedListFragment;
import app.listeners.CompositeListener;
import app.search.results.SearchResultsAdapter;
import views.ViewUtils;

import likes.count.LikesCounter;

import subscriptions.ItemRequestManager;
import subscriptions.ProductRequestManager;

import adapters.ItemListAdapter;

import adapter.ItemAdapter;

import app.paging.HeaderHolder;
import app.paging.ListActions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import util.ListUtils;

import pl.brilevio.api.exception.ConnectionException;
import pl.brilevio.brilevio.R;

public class ProductListFragment extends PaddedListFragment implements FeedContentListener {
    private LikesCounter apiClient;
    private FavoriteStateManager repository;
    private CompositeListener filterHolder;
    private ProductRequestManager navigator;
    private ListActions listActions;
    private ItemRequestManager router;
    private String listType;
    /**
     * Replaced each time an adapter is created. refreshContent and onConnectionError use it, so
     * they need an adapter to have been created first.
     */
    protected HeaderHolder footerHolder;

    /**
     * A non-null savedState restores the list type stored under "list_type".
     */
    public ProductListFragment(androidx.fragment.app.FragmentActivity activity, FavoriteStateManager repository, LikesCounter apiClient, ProductRequestManager navigator, ItemRequestManager router, Bundle savedState, CompositeListener filterHolder, ListActions listActions) {
        super(activity, savedState);
        this.listType = "default";
        this.apiClient = apiClient;
        this.repository = repository;
        this.listActions = listActions;
        this.navigator = navigator;
        this.filterHolder = filterHolder;
        this.router = router;
        if (savedState != null) {
            this.listType = savedState.getString("list_type");
        }
    }

    private void bindHeaderAdapter(ItemListAdapter listAdapter) {
        listAdapter.addFooterView(footerHolder.rootView);
    }

    /**
     * Assigns footerHolder as well as returning it; createAdapterWithSpacing uses the field, not
     * the return value.
     */
    private HeaderHolder createHeader() {
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.holder_list_vertical, getRecyclerView(), false);
        footerHolder = new HeaderHolder(headerView);
        footerHolder.getRetryButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows loading before the retry, so the footer leaves its error state at once.
                footerHolder.showLoading();
                listActions.retry();
            }
        });
        return footerHolder;
    }

    @Override
    protected void updateEmptyState() {
        // Counts only data items of the wrapped adapter, so the footer is not counted. Only the
        // empty container's visibility changes here.
        boolean isEmpty = ((ItemAdapter) ((ItemListAdapter) getAdapter()).getWrappedAdapter()).getDataCount() <= 0;
        ViewUtils.setVisible(emptyContainer, isEmpty);
    }

    @Override
    public ItemListAdapter createAdapterWithSpacing(List list) {
        ItemListAdapter listAdapter = new ItemListAdapter(getRecyclerView().getLayoutManager(), createItemsAdapter(list));
        // Always created, so footerHolder is set even for an empty first list, but only attached
        // when items exist.
        createHeader();
        if (ListUtils.isNotEmpty(list)) {
            bindHeaderAdapter(listAdapter);
        }
        return listAdapter;
    }

    @Override
    public ItemAdapter createItemsAdapter(List list) {
        return new SearchResultsAdapter(getContext(), repository, apiClient, navigator, router, filterHolder, list);
    }

    @Override
    public void appendItems(List list) {
        ItemListAdapter adapter = (ItemListAdapter) getAdapter();
        adapter.addItems(list, false);
    }

    @Override
    protected int getPageSize() {
        return 5;
    }

    @Override
    public void refreshContent() {
        // Skipped when no adapter exists yet.
        if (getAdapter() != null) {
            ((ItemListAdapter) getAdapter()).removeFooterView(footerHolder.rootView);
        }
    }

    @Override
    public void onConnectionError(ConnectionException e) {
        // The base handler runs first, then the footer shows its error state.
        super.onConnectionError(e);
        footerHolder.showError();
    }

    @Override
    public RecyclerView.Adapter createAdapter(List list) {
        return createAdapterWithSpacing(list);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        View view = super.createView(inflater, container);
        // Set after super.createView has built the swipe refresh view; ListActions receives
        // pull-to-refresh.
        getSwipeRefresh().setOnRefreshListener(listActions);
        return view;
    }

    @Override
    protected void addDefaultDecoration(RecyclerView recyclerView) {
        // Spacing from margin6, passed with the base class span count to GridItemDecoration.
        int horizontalSpacing = getContext().getResources().getDimensionPixelSize(R.dimen.margin6);
        recyclerView.addItemDecoration(new GridItemDecoration(getSpanCount(), horizontalSpacing, true));
    }

}
