package app.listeners;

import feed.CategoryItem;

public interface ActionListener {
    void onAction(CategoryItem item);
}
