/*
 * Shows one view from a set and hides the others through a VisibilityAnimator. setItems replaces
 * the entries, rebuilds the view list from each entry's data, and hides every view without
 * animation. setVisibility then shows the view that is identical to the key and hides the rest.
 */
package app.visibility;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import ui.visibility.VisibilityAnimator;

public abstract class ViewVisibilityController {

    private VisibilityAnimator handler;
    private List views = new ArrayList();
    private List items = new ArrayList();
    public ViewVisibilityController(VisibilityAnimator handler) {
        this.handler = handler;
    }
    private void applyVisibility(boolean animate) {
        for(Object view: getViews()) {
            handler.hide((View) view, animate);
        }
    }
    public void setItems(List items) {
        this.items = items;

        views.clear();
        // Each entry's data must be a View, because applyVisibility and setVisibility cast it.
        for(Entry item: (List<Entry>)this.items) {
            views.add(item.getData());
        }

        applyVisibility(false);
    }
    public List getViews() {
        return views;
    }
    public List getItems() {
        return items;
    }

    public void setVisibility(View key, boolean animate) {
        int count = getItems().size();
        // The loop bound comes from items, so views must keep the same length as items, as
        // setItems leaves them.
        for(int i = 0; i < count; i ++) {
            View view = (View) getViews().get(i);

            // Views are compared by reference, so a key that is not in the list hides every view.
            if (view == key) {
                handler.show(view, animate);
            } else {
                handler.hide(view, animate);
            }
        }
    }
    public static class Entry {
        private Object data;
        private ViewGroup container;

        public Entry(Object data, ViewGroup container) {
            this.data = data;
            this.container = container;
        }
        public Object getData() {
            return data;
        }
    }
}
