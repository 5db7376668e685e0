/*
 * Folder grid screen built on AbstractGridFragment. It keeps the collaborators that FolderFragment
 * passes in. When the base class asks for an adapter, it builds a FolderFeedAdapter from those
 * collaborators and the loaded items. The onItemsLoaded callback is deliberately left empty.
 */
package ui.folder;

import likes.count.LikesCounter;

import subscriptions.ItemRequestManager;

import android.content.Context;
import android.os.Bundle;

import app.feed.adapters.FolderFeedAdapter;
import app.list.screen.AbstractGridFragment;
import app.core.FavoriteStateManager;
import app.listeners.CompositeListener;

import java.util.ArrayList;
import java.util.List;

public class FolderListLoader extends AbstractGridFragment<FolderFeedAdapter> {

    private FavoriteStateManager repository;
    private LikesCounter filters;
    private ItemRequestManager listener;
    private CompositeListener sourceProvider;

    public FolderListLoader(Context context, FavoriteStateManager repository, LikesCounter filters, ItemRequestManager listener, Bundle savedInstanceState, CompositeListener sourceProvider) {
        super(context, savedInstanceState);
        this.repository = repository;
        this.filters = filters;
        this.listener = listener;
        this.sourceProvider = sourceProvider;
    }

    @Override
    public void onItemsLoaded(List items) {
        //DO NOTHING
    }

    @Override
    public FolderFeedAdapter createAdapter(List dataSource) {
        // The items are copied into a new ArrayList, so later changes to the caller's list do not
        // reach the adapter, and changes in the adapter do not reach the caller's list.
        return new FolderFeedAdapter(
                getContext(),
                repository,
                filters,
                listener,
                sourceProvider,
                new ArrayList<>(dataSource));
    }
}
