/*
 * Base screen showing items in a vertical RecyclerView with a linear layout manager. A loaded list
 * goes through setItems and onItemsLoaded to showItems, which builds a fresh layout manager and a
 * new adapter from the subclass's createAdapter. Later pages go through appendItems into that
 * adapter, and a scroll paginator with a fixed offset of 10 asks for more. Layout manager state is
 * saved under one Bundle key and restored once, on the first build after recreation. Unlike the
 * grid base, it has no empty state, decoration tracking or switch for loading more.
 */
package app.list.screen;

import app.ui.state.ContextAwareBase;

import app.recycler.scroll.ScrollCallback;
import app.recycler.scroll.ScrollTrackerModule;

import app.scroll.RecyclerLoadTrigger;

import adapter.ItemAdapter;
import adapters.ItemListAdapter;
import listviews.DataListView;
import loading.LoadCallbacks;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import pl.brilevio.api.exception.ConnectionException;
import pl.brilevio.brilevio.R;

public abstract class AbstractListFragment extends ContextAwareBase implements DataListView, LoadCallbacks {
    private RecyclerView.Adapter adapter;
    /**
     * Read from the saved Bundle and cleared once it has been applied in applyItems.
     */
    private Parcelable layoutManagerState;
    private RecyclerLoadTrigger paginator;
    private RecyclerView recyclerView;

    public AbstractListFragment(Context context, Bundle savedInstanceState) {
        super(context);
        if (savedInstanceState != null) {
            this.layoutManagerState = savedInstanceState.getParcelable("layout_manager_state");
        }
    }

    private void applyItems(List items) {
        RecyclerView.LayoutManager layoutManager = createLayoutManager();
        if (this.layoutManagerState != null) {
            // The state is handed over before setLayoutManager and setAdapter; clearing it keeps
            // later reloads from jumping back to the old position.
            layoutManager.onRestoreInstanceState(this.layoutManagerState);
            this.layoutManagerState = null;
        }
        this.recyclerView.setLayoutManager(layoutManager);
        // createAdapter is called after the new layout manager is set, so a subclass can read it
        // from getRecyclerView().
        this.adapter = createAdapter(items);
        this.recyclerView.setAdapter(this.adapter);
    }

    @Override
    public void onLoaded(Object items) {
        setItems((List) items);
    }

    @Override
    public void attachPaginator(ScrollCallback callback) {
        if (this.paginator != null) {
            // Only the latest paginator's listener stays on the view.
            this.recyclerView.removeOnScrollListener(this.paginator.getScrollListener());
        }
        this.paginator = ScrollTrackerModule.provideScrollTracker(this.recyclerView, callback);
        // Unlike the grid base, the offset here is fixed at 10 and not taken from a page size
        // method.
        this.paginator.setOffset(10).start();
    }

    @Override
    public void onItemsLoaded(List items) {
        // Here onItemsLoaded is what shows the items, so an override that skips super leaves the
        // list unchanged.
        showItems(items);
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

    public abstract RecyclerView.Adapter createAdapter(List list);

    protected RecyclerView.LayoutManager createLayoutManager() {
        // Vertical by default; LinearListFragment relies on this being a LinearLayoutManager to
        // orient its divider.
        return new LinearLayoutManager(getContext());
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.fragment_linear_list, parent, false);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.list);
        // Only the RecyclerView is kept; nothing is shown in place of an empty list.
        return view;
    }

    public RecyclerView getRecyclerView() {
        return this.recyclerView;
    }

    public void saveState(Bundle bundle) {
        RecyclerView.LayoutManager layoutManager = this.recyclerView.getLayoutManager();
        if (layoutManager != null) {
            bundle.putParcelable("layout_manager_state", layoutManager.onSaveInstanceState());
        }
    }

    public void setItems(List items) {
        // The order is the reverse of the grid base: setItems leads to showItems only through
        // onItemsLoaded.
        onItemsLoaded(items);
    }

    public void showItems(List items) {
        applyItems(items);
    }
}
