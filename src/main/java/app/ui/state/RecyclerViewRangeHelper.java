/*
 * Finds the first and last visible positions through the layout manager and marks that range
 * changed in the adapter.
 */
package app.ui.state;

import androidx.recyclerview.widget.RecyclerView;

import app.support.ScrollPositionHelper;

/**
 * Helper that calculates the visible range of positions in
 * a {@link RecyclerView} and passes it to the adapter.
 */
public class RecyclerViewRangeHelper {

    public void dispatchVisibleRange(RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        if(recyclerView==null) return;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if(layoutManager==null) return;

        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        ScrollPositionHelper helper = new ScrollPositionHelper();
        final int firstVisiblePosition = helper.findFirstVisiblePosition(manager);
        final int lastVisiblePosition = helper.findLastVisiblePosition(manager);
        // Either bound being NO_POSITION, as with an empty list, sends no notification.
        if(firstVisiblePosition == RecyclerView.NO_POSITION || lastVisiblePosition == RecyclerView.NO_POSITION) return;
        // The count includes both ends. Example: first 3 and last 7 give notifyItemRangeChanged(3,
        // 5). The adapter must not be null.
        adapter.notifyItemRangeChanged(firstVisiblePosition, lastVisiblePosition - firstVisiblePosition + 1);
    }

}
