/*
 * Callback for a click on a DetailedItem, passed together with its View.
 */
package app.listeners;

import android.view.View;

import items.DetailedItem;

public interface ClickListener {
    void onItemClick(View view, DetailedItem item);
}
