package app.brand.list;

import app.brands.BrandSelectionListener;
import app.settings.NamedToggle;

import android.content.Context;

import java.util.List;

import adapter.ItemAdapter;

import pl.brilevio.api.data.data.Brand;

/**
 * One list mixing Brand rows and NamedToggle suggestion rows; each class is routed to its own
 * delegate.
 */
public class BrandListAdapter extends ItemAdapter {
    public BrandListAdapter(Context context, List items, BrandNotifyListener notifyListener, BrandSelectionListener selectionListener) {
        super(items);
        getDelegateManager().addDelegate(Brand.class, new BrandViewDelegate(selectionListener));
        getDelegateManager().addDelegate(NamedToggle.class, new SuggestionViewDelegate(context, notifyListener));
    }

    /**
     * Takes the rows of the given class out of positions from..to (both included), e.g. a
     * category's brands when its header is toggled; rows of other classes in the range stay.
     */
    public void notifyRangeChanged(Class<?> type, int from, int to) {
        List items = getItems();
        for (int i = Math.min(to, items.size() - 1); i >= from && i >= 0; i--) {
            if (type.isInstance(items.get(i))) {
                items.remove(i);
                notifyItemRemoved(i);
            }
        }
    }

    /**
     * Puts one row in at the position (the end at most) and announces it.
     */
    public void insertItem(Object item, int position) {
        int at = Math.min(position, getItems().size());
        getItems().add(at, item);
        notifyItemInserted(at);
    }
}
