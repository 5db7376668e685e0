package leaflets;

import android.content.Context;

import java.util.List;

import adapter.ItemAdapter;
import app.listeners.CompositeListener;
import delegates.DetailedItemDelegate;
import delegates.FullItemDelegate;
import items.DetailedItem;
import items.FullItem;

/**
 * The cards of one horizontal section: offers (FullItem) and leaflets (DetailedItem), their clicks
 * going to the listener. Subclasses may register more item classes.
 */
public class LeafletAdapter extends ItemAdapter {

    public LeafletAdapter(Context context, List items, CompositeListener listener) {
        super(items);
        getDelegates().addDelegate(FullItem.class, new FullItemDelegate(context, listener));
        getDelegates().addDelegate(DetailedItem.class, new DetailedItemDelegate(context, listener));
    }
}
