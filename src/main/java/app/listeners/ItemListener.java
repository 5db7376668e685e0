/*
 * Like-click callbacks, with one overload for each of three item types.
 */
package app.listeners;

import items.CategoryRequest;
import items.DetailedItem;
import items.FullItem;

public interface ItemListener {

    void onLikeClick(DetailedItem item);

    void onLikeClick(FullItem item);

    void onLikeClick(CategoryRequest categoryItem);
}
