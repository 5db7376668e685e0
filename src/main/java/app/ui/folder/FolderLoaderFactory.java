/*
 * Grid screen part that builds its adapter from the injected favorite, likes and request managers
 * plus the item action listener, and does nothing extra when items finish loading.
 */
package app.ui.folder;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import app.core.FavoriteStateManager;
import app.feed.adapters.FeedItemAdapter;
import app.list.screen.AbstractGridFragment;
import app.listeners.CompositeListener;

import likes.count.LikesCounter;

import subscriptions.ProductRequestManager;

public class FolderLoaderFactory extends AbstractGridFragment {

    private FavoriteStateManager repository;
    private ProductRequestManager filterStore;
    private LikesCounter userStore;
    private CompositeListener folderSource;

    public FolderLoaderFactory(Context context,
                               FavoriteStateManager repository,
                               LikesCounter userStore,
                               ProductRequestManager filterStore,
                               Bundle bundle,
                               CompositeListener folderSource) {
        super(context, bundle);
        this.repository = repository;
        this.filterStore = filterStore;
        this.userStore = userStore;
        this.folderSource = folderSource;
    }

    @Override
    public FeedItemAdapter createAdapter(List itemList) {
        // Passes the adapter a copy of itemList, so the caller's list and the adapter's input are
        // separate objects.
        return new FeedItemAdapter(getContext(),
                repository,
                userStore,
                filterStore,
                folderSource,
                new ArrayList(itemList));
    }

    /**
     * Empty, so loading items triggers no extra work here.
     */
    @Override
    public void onItemsLoaded(List list) {
    }
}
