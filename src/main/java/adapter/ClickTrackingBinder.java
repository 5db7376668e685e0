/*
 * Wraps a CompositeListener so that a card click, an item long click or an item click first fires
 * the PauseCallback and then goes on to the wrapped listener unchanged.
 */
package adapter;

import android.view.View;

import app.listeners.CompositeListener;
import app.listeners.DelegatingListener;
import items.CategoryRequest;
import items.DetailedItem;
import items.FullItem;

public class ClickTrackingBinder extends DelegatingListener {

    private PauseCallback callback;

    public ClickTrackingBinder(CompositeListener listener, PauseCallback callback) {
        super(listener);
        this.callback = callback;
    }

    private void notifyCallback() {
        // The callback is stored as given, so it must be non-null for any click to pass through.
        callback.onPause();
    }

    @Override
    public void onCardClick(View view, CategoryRequest item) {
        notifyCallback();
        super.onCardClick(view, item);
    }

    @Override
    public void onItemLongClick(View view, FullItem item) {
        notifyCallback();
        super.onItemLongClick(view, item);
    }

    @Override
    public void onItemClick(View view, DetailedItem item) {
        notifyCallback();
        super.onItemClick(view, item);
    }
}
