/*
 * Shows notifications in a vertical list, with one divider decoration drawn between rows. Each
 * time the base builds a new adapter, createAdapter also swaps the divider: the one from the
 * previous build is removed and a new one, oriented like the current layout manager, is added.
 * Clicks go to the listener passed in at construction, and refreshes that deliver items are
 * ignored.
 */
package app.list.screen;

import android.content.Context;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.notifications.NotificationAdapter;
import app.notifications.NotificationClickListener;

import pl.brilevio.brilevio.R;

public class LinearListFragment extends AbstractListFragment {
    private NotificationClickListener listener;
    /**
     * The one divider added by the last adapter build, kept so the next build can remove it.
     */
    private DividerItemDecoration dividerDecoration;

    public LinearListFragment(Context context, Bundle savedInstanceState, NotificationClickListener listener) {
        super(context, savedInstanceState);
        this.listener = listener;
    }

    @Override
    public void onItemsRefreshed(List items) {
    }

    @Override
    public NotificationAdapter createAdapter(List items) {
        NotificationAdapter adapter = new NotificationAdapter(getContext(), items, this.listener);
        RecyclerView recyclerView = getRecyclerView();
        // The base sets the new layout manager before calling createAdapter, so this is the
        // manager for the adapter built now.
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (this.dividerDecoration != null) {
            // Removing the previous divider keeps exactly one on the view across reloads.
            recyclerView.removeItemDecoration(this.dividerDecoration);
            this.dividerDecoration = null;
        }
        // With a layout manager of another kind no divider is added and the field stays null.
        if (layoutManager instanceof LinearLayoutManager) {
            DividerItemDecoration divider = new DividerItemDecoration(getContext(), ((LinearLayoutManager) layoutManager).getOrientation());
            divider.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.divider));
            // Replaces the one from the previous adapter build, outside the grid's decoration tracking.
            recyclerView.addItemDecoration(divider);
            this.dividerDecoration = divider;
        }
        return adapter;
    }
}
