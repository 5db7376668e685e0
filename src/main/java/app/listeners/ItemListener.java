package app.listeners;

import items.CategoryRequest;
import items.DetailedItem;
import items.FullItem;

public interface ItemListener {

    void onItemAdded(DetailedItem item);

    void onItemRemoved(FullItem item);

    void onItemUpdated(CategoryRequest categoryItem);
}
