/*
 * Grid list inside a pull-to-refresh layout, with an error view that shows a "no more items"
 * message when the adapter is empty. createView wraps the base view in a SwipeRefreshLayout that
 * stays disabled until the first items arrive. A pull posts a refresh event on a shared bus;
 * nothing here reloads directly. When loaded items come back, refresh is enabled and the spinner
 * stopped before the base's callback runs.
 */
package app.list.screen;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.List;

import app.views.EmptyStateParams;
import app.views.ErrorView;

import shared.SharedInstance;

import app.download.RefreshEvent;

import pl.brilevio.brilevio.R;

public abstract class RefreshableListFragment extends AbstractGridFragment {
    /**
     * Created in createHeaderView, which the base calls during createView, so it exists before
     * updateEmptyState can run.
     */
    private ErrorView emptyView;
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // The refresh is only announced on the shared bus; whatever answers it must deliver
            // items to stop the spinner.
            SharedInstance.getInstance().post(new RefreshEvent());
        }
    };
    private SwipeRefreshLayout swipeRefresh;

    public RefreshableListFragment(Context context, Bundle savedInstanceState) {
        super(context, savedInstanceState);
    }

    @Override
    protected void updateEmptyState() {
        // The base toggles visibility first; the error view lives in the empty container that
        // becomes visible when the count is 0.
        super.updateEmptyState();
        // Needs an adapter; the base calls this only right after setting one.
        if (getAdapter().getItemCount() <= 0) {
            this.emptyView.setParams(new EmptyStateParams(R.drawable.ic_main_sleeping_dog, R.string.error_no_more_items, R.string.error_no_more_items_message));
        }
    }

    public SwipeRefreshLayout getSwipeRefresh() {
        return this.swipeRefresh;
    }

    public void setRefreshEnabled(boolean enabled) {
        this.swipeRefresh.setEnabled(enabled);
    }

    public void setRefreshing(boolean refreshing) {
        this.swipeRefresh.setRefreshing(refreshing);
    }

    @Override
    public void onItemsLoaded(List items) {
        // Refresh is enabled and the spinner stopped once the base has rebuilt the adapter.
        setRefreshEnabled(true);
        setRefreshing(false);
        super.onItemsLoaded(items);
    }

    @Override
    protected View createHeaderView(LayoutInflater inflater, ViewGroup parent) {
        this.emptyView = new ErrorView(getContext());
        // Returned so the base adds it into the empty container.
        return this.emptyView;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent) {
        Context context = getContext();
        // Created from the parent's Context, while the colours below use the screen's own Context.
        this.swipeRefresh = new SwipeRefreshLayout(parent.getContext());
        // -1 for width and height is MATCH_PARENT, so the refresh layout fills its parent.
        this.swipeRefresh.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        // Disabled until onItemsLoaded enables it, so no refresh can start before the first list
        // is shown.
        this.swipeRefresh.setEnabled(false);
        this.swipeRefresh.setOnRefreshListener(this.refreshListener);
        this.swipeRefresh.setColorSchemeColors(new int[]{ContextCompat.getColor(context, R.color.red_600), ContextCompat.getColor(context, R.color.red_700), ContextCompat.getColor(context, R.color.red_800), ContextCompat.getColor(context, R.color.red_A700)});
        // The refresh layout is passed as parent so the inflated list gets layout params for it;
        // the base inflates without attaching, so it is added on the next line.
        View content = super.createView(inflater, this.swipeRefresh);
        this.swipeRefresh.addView(content);
        return this.swipeRefresh;
    }
}
