/*
 * Callback for a long click on a FullItem, passed with its View.
 */
package app.listeners;

import android.view.View;

import items.FullItem;

public interface LongClickListener {
    void onItemLongClick(View view, FullItem item);
}
