package adapter;

import java.util.ArrayList;
import java.util.List;

import app.adapter.AdapterDelegate;

/**
 * Maps item classes to the delegates of an ItemAdapter. The view type of an item is the index of
 * its class's delegate; an item whose class was not registered is matched against the registered
 * classes in order (so a subclass uses its superclass's delegate).
 */
public class DelegateManager {
    private final ItemAdapter adapter;
    private final List<Class> classes = new ArrayList<>();
    private final List<AdapterDelegate> delegates = new ArrayList<>();

    DelegateManager(ItemAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Registering a class again replaces its delegate.
     */
    public DelegateManager addDelegate(Class itemClass, AdapterDelegate delegate) {
        int index = classes.indexOf(itemClass);
        if (index >= 0) {
            delegates.set(index, delegate);
        } else {
            classes.add(itemClass);
            delegates.add(delegate);
        }
        return this;
    }

    /**
     * Same as addDelegate.
     */
    public DelegateManager register(Class itemClass, AdapterDelegate delegate) {
        return addDelegate(itemClass, delegate);
    }

    public int getViewType(Object item) {
        if (item == null) {
            throw new IllegalArgumentException("null item in adapter " + adapter.getClass().getName());
        }
        int index = classes.indexOf(item.getClass());
        if (index >= 0) {
            return index;
        }
        for (int i = 0; i < classes.size(); i++) {
            if (classes.get(i).isInstance(item)) {
                return i;
            }
        }
        throw new IllegalArgumentException("no delegate for " + item.getClass().getName()
                + " in adapter " + adapter.getClass().getName());
    }

    public AdapterDelegate getDelegate(int viewType) {
        return delegates.get(viewType);
    }

    public AdapterDelegate getDelegateFor(Object item) {
        return delegates.get(getViewType(item));
    }

    public int size() {
        return delegates.size();
    }

    /**
     * Replaces the adapter's items (see ItemAdapter.setItems).
     */
    public void setItems(List items) {
        adapter.setItems(items);
    }
}
