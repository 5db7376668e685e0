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
}
