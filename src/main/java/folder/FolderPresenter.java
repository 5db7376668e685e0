/*
 * Grid screen on AbstractGridFragment that renders folder items through a FullFeedAdapter wrapped
 * in an ItemListAdapter. An ErrorView header receives the empty-state image and texts.
 * FolderFragment creates it through its RequestSource, passing router, counters, eventBus and its
 * FolderListHandler as itemStore. onResume only restores the scroll position.
 */
package folder;

import pl.brilevio.brilevio.R;
import adapters.ItemListAdapter;
import views.ViewUtils;
import app.feed.adapters.FullFeedAdapter;
import app.core.FavoriteStateManager;
import app.list.screen.AbstractGridFragment;
import app.listeners.CompositeListener;
import app.views.EmptyStateParams;
import app.views.ErrorView;
import likes.count.LikesCounter;
import subscriptions.RequestManagers;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class FolderPresenter extends AbstractGridFragment  {
    private CompositeListener itemStore;

    private FavoriteStateManager router;
    private LikesCounter resources;

    private RequestManagers eventBus;
    private ErrorView adapter3;

    @Override
    public void onItemsLoaded(List items)
    {
    }

    /**
     * Reads the recycler view's layout manager, so the recycler view must already exist when this
     * is called.
     */
    @Override
    public ItemListAdapter createAdapter(List items)
    {
        FullFeedAdapter dataSource = new FullFeedAdapter(getContext(), router, resources, eventBus, itemStore, items);
        return new ItemListAdapter(getRecyclerView().getLayoutManager(), dataSource);
    }

    /**
     * Keeps the header in adapter3 because updateEmptyState sets params on it; updateEmptyState
     * depends on this having run first.
     */
    @Override
    protected View createHeaderView(LayoutInflater inflater, ViewGroup container)
    {
        adapter3 = new ErrorView(getContext());
        return adapter3;
    }

    public void onResume()
    {
        restoreScrollPosition();
    }

    @Override
    protected void updateEmptyState()
    {
        // Zero items hides the recycler view and shows the empty container; one item or more does
        // the reverse.
        boolean emptyState = ((ItemListAdapter) getAdapter()).getItemCount() <= 0;
        ViewUtils.setVisible(getRecyclerView(), !emptyState);
        ViewUtils.setVisible(getEmptyContainer(), emptyState);

        // The params are set on the header on every update, whether or not the list is empty.
        EmptyStateParams params = new EmptyStateParams(R.drawable.img_folder_presenter, R.string.folder_presenter_text_2, R.string.folder_presenter_text);
        adapter3.setParams(params);
    }

    public FolderPresenter(Context context, FavoriteStateManager router, LikesCounter resources, RequestManagers eventBus, Bundle state, CompositeListener itemStore)
    {
        super(context, state);
        this.itemStore = itemStore;
        this.resources = resources;
        this.router = router;
        this.eventBus = eventBus;
    }
}
