/*
 * Callback that receives a CategoryItem when an action is triggered on it.
 */
package app.listeners;

import categories.CategoryItem;

public interface ActionListener {
    void onAction(CategoryItem item);
}
