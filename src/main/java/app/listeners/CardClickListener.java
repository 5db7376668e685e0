/*
 * Callback for a click on a card that represents a CategoryRequest.
 */
package app.listeners;

import android.view.View;

import items.CategoryRequest;

public interface CardClickListener {
    void onCardClick(View view, CategoryRequest categoryRequest);
}
