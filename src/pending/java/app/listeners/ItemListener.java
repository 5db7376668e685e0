package app.listeners;

import feeditems.CategoryRequest;
import feeditems.DetailedItem;
import feeditems.FullItem;

public interface ItemListener {

    void onItemAdded(DetailedItem item);

    void onItemRemoved(FullItem item);

    void onItemUpdated(CategoryRequest categoryItem);
}
