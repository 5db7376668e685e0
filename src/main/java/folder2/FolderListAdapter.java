/*
 * Grid screen for the folder list, created by FolderFragment's RequestSource. It keeps the
 * injected managers and the parent listener and hands them to a FeedAdapterFactory wrapped in an
 * ItemListAdapter. It overrides the grid hooks: createLayoutManager sets up a staggered grid with
 * edge spacing, createHeaderView adds a header whose action opens MainActivity, createAdapter
 * builds the adapter for a list, and onItemsRefreshed swaps the items in the existing adapter.
 */
package folder2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.List;

import pl.brilevio.brilevio.R;
import pl.brilevio.brilevio.activity.MainActivity;

import app.list.screen.AbstractGridFragment;

import adapters.ItemListAdapter;

import app.feed5.FeedAdapterFactory;

import app.core.FavoriteStateManager;

import likes.count.LikesCounter;

import subscriptions.ProductRequestManager;

import subscriptions.ItemRequestManager;

import app.listeners.CompositeListener;

import app.decoration.GridEdgeDecoration;

public class FolderListAdapter extends AbstractGridFragment {
    private FavoriteStateManager prefs;
    private LikesCounter navigator;
    private ProductRequestManager tracker;
    private ItemRequestManager lifecycleTracker;
    private CompositeListener activityHost;

    /**
     * parentListener receives FolderFragment's FolderListHandler, and the two request managers are
     * stored under the tracker names.
     */
    public FolderListAdapter(final Context context, final Bundle bundle, final FavoriteStateManager prefs, final LikesCounter navigator, final ProductRequestManager productViewRequest, final ItemRequestManager simpleVisitedInfoUpdaterRequest, final CompositeListener parentListener) {
        super(context, bundle);
        this.prefs = prefs;
        this.navigator = navigator;
        this.tracker = productViewRequest;
        this.lifecycleTracker = simpleVisitedInfoUpdaterRequest;
        this.activityHost = parentListener;
    }

    /**
     * Starts MainActivity with this screen's context; the clicked view is not used.
     */
    private void openMainActivity(final View view) {
        MainActivity.start(this.getContext());
    }

    @Override
    public ItemListAdapter createAdapter(final List list) {
        // Reads the RecyclerView's current layout manager, so createLayoutManager's result must
        // already be installed when this runs.
        return new ItemListAdapter(
                this.getRecyclerView().getLayoutManager(),
                new FeedAdapterFactory(
                        this.getContext(),
                        this.prefs,
                        this.navigator,
                        this.tracker,
                        this.lifecycleTracker,
                        this.activityHost,
                        list
                )
        );
    }

    @Override
    public void onItemsRefreshed(final List list) {
        ((ItemListAdapter) this.getAdapter()).setItems(list, false);
    }

    @Override
    protected View createHeaderView(final LayoutInflater layoutInflater, final ViewGroup viewGroup) {
        final View inflate = layoutInflater.inflate(
                R.layout.search_list_header,
                viewGroup,
                false
        );
        inflate.findViewById(R.id.header_action_wrapper).setOnClickListener(view -> this.openMainActivity(view));
        return inflate;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        // Removes existing decorations first so that repeated calls do not stack spacing.
        this.removeDecorations();
        // Uses the same span count as the layout manager below, so the spacing matches the
        // columns.
        this.addItemDecoration(new GridEdgeDecoration(0, 0, this.getSpanCount(), this.getContext().getResources().getDimensionPixelSize(R.dimen.list_grid_divider)));
        // The second argument 1 is StaggeredGridLayoutManager's vertical orientation.
        return new StaggeredGridLayoutManager(this.getSpanCount(), 1);
    }
}
