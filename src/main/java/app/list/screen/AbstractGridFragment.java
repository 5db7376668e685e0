/*
 * Base screen that shows a list of items in a grid RecyclerView, built in createView and filled
 * each time a list of items arrives. Each full load makes a new layout manager and a new adapter
 * (from the subclass's createAdapter) and then toggles the list against the empty container. Later
 * pages go through appendItems into that adapter, while a scroll paginator triggers further loads.
 * Decorations added through addItemDecoration are tracked so they can be removed as a group.
 * Layout manager state saved under one Bundle key is restored once, on the first build after
 * recreation.
 */
package app.list.screen;

import app.ui.state.ContextAwareBase;
import app.ui.state.RecyclerViewRangeHelper;

import app.recycler.scroll.ScrollCallback;
import app.recycler.scroll.ScrollTrackerModule;

import app.scroll.RecyclerLoadTrigger;

import app.support.ScrollPositionHelper;

import adapter.ItemAdapter;
import adapters.ItemListAdapter;
import listviews.DataListView;
import loading.LoadCallbacks;

import androidx.recyclerview.widget.DefaultItemAnimator;

import app.decoration.GridItemDecoration;

import views.ViewUtils;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import pl.brilevio.api.exception.ConnectionException;
import pl.brilevio.brilevio.R;

public abstract class AbstractGridFragment<A extends RecyclerView.Adapter> extends ContextAwareBase implements DataListView, LoadCallbacks {
    private RecyclerView.Adapter adapter;
    protected FrameLayout emptyContainer;
    /**
     * Only decorations added through addItemDecoration land here; removeDecorations removes
     * exactly these from the view.
     */
    private final List<RecyclerView.ItemDecoration> itemDecorations = new ArrayList();
    /**
     * Set from the saved Bundle in the constructor and cleared after its first use in applyItems.
     */
    private Parcelable layoutManagerState;
    private RecyclerLoadTrigger paginator;
    /**
     * Remembered so that a paginator attached later gets the same on or off state.
     */
    private boolean loadMoreEnabled = true;
    protected RecyclerView recyclerView;
    private final RecyclerViewRangeHelper scrollRestorer = new RecyclerViewRangeHelper();
    /**
     * Read once from an integer resource; shared by the grid layout manager and the default
     * decoration.
     */
    private final int spanCount;

    public abstract A createAdapter(List list);

    public AbstractGridFragment(Context context, Bundle savedInstanceState) {
        super(context);
        // Needs the Context to be non-null here, because super(context) alone does not read
        // resources.
        this.spanCount = context.getResources().getInteger(R.integer.product_list_span_count);
        if (savedInstanceState != null) {
            // The key must match the one written in saveState.
            this.layoutManagerState = savedInstanceState.getParcelable("layout_manager_state");
        }
    }

    private void applyItems(List items) {
        // A fresh layout manager is made for every full load, so earlier scroll state is lost
        // unless saved state is still pending.
        RecyclerView.LayoutManager layoutManager = createLayoutManager();
        if (this.layoutManagerState != null) {
            // The state is given to the layout manager before it is set on the view and before the
            // adapter arrives. Clearing it means only the first build after recreation restores
            // the scroll; later reloads start from the top.
            layoutManager.onRestoreInstanceState(this.layoutManagerState);
            this.layoutManagerState = null;
        }
        this.recyclerView.setLayoutManager(layoutManager);
        // createAdapter runs after setLayoutManager, so subclasses that read
        // getRecyclerView().getLayoutManager() inside it see the new manager.
        this.adapter = createAdapter(items);
        this.recyclerView.setAdapter(this.adapter);
        // The empty check needs the adapter set just above; isEmpty reads it without a null check.
        updateEmptyState();
    }

    protected boolean isEmpty() {
        // Requires an adapter; before the first applyItems this field is null.
        return this.adapter.getItemCount() <= 0;
    }

    public void saveState(Bundle bundle) {
        RecyclerView.LayoutManager layoutManager = this.recyclerView.getLayoutManager();
        if (layoutManager != null) {
            // The layout manager's own snapshot is stored; the constructor of the next instance
            // reads it back.
            bundle.putParcelable("layout_manager_state", layoutManager.onSaveInstanceState());
        }
    }

    protected void updateEmptyState() {
        boolean isEmpty = isEmpty();
        // The list and the empty container are shown opposite each other; with 0 items only the
        // empty container is visible.
        ViewUtils.setVisible(this.recyclerView, !isEmpty);
        ViewUtils.setVisible(this.emptyContainer, isEmpty);
    }

    public void restoreScrollPosition() {
        // Does nothing until createView has run and a layout manager is set, which happens on the
        // first load.
        if (getRecyclerView() != null && getRecyclerView().getLayoutManager() != null) {
            this.scrollRestorer.dispatchVisibleRange(getRecyclerView(), getAdapter());
        }
    }

    public void removeDecorations() {
        for (RecyclerView.ItemDecoration decoration : this.itemDecorations) {
            this.recyclerView.removeItemDecoration(decoration);
        }
        // Cleared after removal so a later call does not remove the same decorations again.
        this.itemDecorations.clear();
    }

    public void scrollToTop() {
        getRecyclerView().scrollToPosition(0);
    }

    /**
     * The items are shown first, so onItemsLoaded overrides run with the new adapter already in
     * place.
     */
    public void setItems(List items) {
        showItems(items);
        onItemsLoaded(items);
    }

    public void showItems(List items) {
        applyItems(items);
    }

    @Override
    public void onLoaded(Object items) {
        // The loader's result is cast to List; any other type throws ClassCastException here.
        setItems((List) items);
    }

    @Override
    public void attachPaginator(ScrollCallback callback) {
        if (this.paginator != null) {
            // The previous paginator's listener is removed so that only one paginator reacts to
            // scrolling.
            this.recyclerView.removeOnScrollListener(this.paginator.getScrollListener());
        }
        this.paginator = ScrollTrackerModule.provideScrollTracker(this.recyclerView, callback);
        // The offset is the page size, 10 unless a subclass overrides getPageSize.
        this.paginator.setOffset(getPageSize()).start();
        // Re-applying the stored flag takes the new listener off again when loading more was
        // switched off earlier.
        setLoadMoreEnabled(this.loadMoreEnabled);
    }

    /**
     * Off, the list stops asking for further pages (the paginator's scroll listener is taken off,
     * also for one attached later); on puts it back.
     */
    public void setLoadMoreEnabled(boolean enabled) {
        this.loadMoreEnabled = enabled;
        if (this.paginator != null) {
            RecyclerView.OnScrollListener listener = this.paginator.getScrollListener();
            // Removing first means turning it on twice does not leave two copies of the listener
            // on the view.
            this.recyclerView.removeOnScrollListener(listener);
            if (enabled) {
                this.recyclerView.addOnScrollListener(listener);
            }
        }
    }

    /**
     * Called after the loaded items are shown; subclasses add to it.
     */
    @Override
    public void onItemsLoaded(List items) {
    }

    /**
     * Adds a further page to the adapter built for the first one. Before any adapter exists the
     * items are shown as the list.
     */
    @Override
    public void appendItems(List items) {
        if (adapter instanceof ItemListAdapter) {
            ((ItemListAdapter) adapter).addItems(items, false);
        } else if (adapter instanceof ItemAdapter) {
            ((ItemAdapter) adapter).addItems(items, false);
        } else if (adapter == null) {
            showItems(items);
        } else {
            throw new UnsupportedOperationException(adapter.getClass().getName() + " cannot append items");
        }
    }

    @Override
    public void onConnectionError(ConnectionException e) {
    }

    public void addItemDecoration(RecyclerView.ItemDecoration itemDecoration) {
        // Tracking comes before adding, so removeDecorations can undo every decoration added this
        // way.
        this.itemDecorations.add(itemDecoration);
        this.recyclerView.addItemDecoration(itemDecoration);
    }

    protected View createHeaderView(LayoutInflater inflater, ViewGroup parent) {
        // With null, createView adds nothing to the empty container.
        return null;
    }

    protected RecyclerView.LayoutManager createLayoutManager() {
        return new GridLayoutManager(getContext(), this.spanCount);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.fragment_grid_list, parent, false);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.list);
        this.emptyContainer = (FrameLayout) view.findViewById(R.id.empty_container);
        // The default decoration goes through addItemDecoration, so it is tracked and
        // removeDecorations removes it too.
        addDefaultDecoration(this.recyclerView);
        this.recyclerView.setItemAnimator(new DefaultItemAnimator());
        View headerView = createHeaderView(inflater, parent);
        if (headerView != null) {
            // The extra view goes into the empty container, so it is seen only while the list is
            // empty.
            this.emptyContainer.addView(headerView);
        }
        return view;
    }

    protected void addDefaultDecoration(RecyclerView recyclerView) {
        // The spacing comes from a dimension resource in pixels; the span count matches the grid
        // layout manager's.
        addItemDecoration(new GridItemDecoration(this.spanCount, getContext().getResources().getDimensionPixelSize(R.dimen.product_list_padding), true));
    }

    public RecyclerView.Adapter getAdapter() {
        return this.adapter;
    }

    public int getFirstVisibleIndex() {
        int index = new ScrollPositionHelper().findFirstVisiblePosition(getRecyclerView().getLayoutManager());
        // A negative position, for example -1 when no item is visible, is turned into 0.
        if (index < 0) {
            return 0;
        }
        return index;
    }

    protected FrameLayout getEmptyContainer() {
        return this.emptyContainer;
    }

    protected int getPageSize() {
        // Used as the paginator offset in attachPaginator.
        return 10;
    }

    public int getSpanCount() {
        return this.spanCount;
    }

    public RecyclerView getRecyclerView() {
        return this.recyclerView;
    }
}
