/*
 * Two items match when the new item is an instance of the old item's class and their ids compare
 * equal with ==. A subclass item can therefore match an old superclass item, but not the reverse.
 * Contents are always reported the same, so matched items never get change notifications, only
 * inserts, removals and moves.
 */
package app.favorites;

import androidx.recyclerview.widget.DiffUtil;

import app.feed.model.FeedItem;

import java.util.List;

/**
 * Compares two feed snapshots for DiffUtil. Both lists must hold FeedItem items, or the casts
 * fail.
 */
public class FeedDiffCallback extends DiffUtil.Callback {
    private List oldItems;
    private List newItems;

    public FeedDiffCallback(List oldItems, List newItems) {
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    @Override
    public int getOldListSize() {
        return oldItems.size();
    }

    @Override
    public int getNewListSize() {
        return newItems.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        FeedItem oldItem = (FeedItem) oldItems.get(oldItemPosition);
        FeedItem newItem = (FeedItem) newItems.get(newItemPosition);
        return oldItem.getClass().isInstance(newItem) && oldItem.getId() == newItem.getId();
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return true;
    }
}
