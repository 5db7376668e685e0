/*
 * Builds the carousel's list adapter by registering one view delegate per item class, so FullItem,
 * DetailedItem and HeaderItem entries each render through their own binder; the two item delegates
 * share the given listener for their clicks.
 */
package adapter;

import adapter.ItemAdapter;
import delegates.DetailedItemDelegate;
import delegates.FullItemDelegate;
import android.content.Context;
import app.listeners.CompositeListener;
import items.DetailedItem;
import items.FullItem;

import java.util.List;

public class CityListAdapter extends ItemAdapter {

	public CityListAdapter(Context context, List items, CompositeListener listener) {
		super(items);
		HeaderViewBinder headerViewBinder = new HeaderViewBinder(context);
		FullItemDelegate fullViewBinder = new FullItemDelegate(context, listener);
		DetailedItemDelegate detailedViewBinder = new DetailedItemDelegate(context, listener);
		getDelegates().addDelegate(FullItem.class, fullViewBinder);
		getDelegates().addDelegate(DetailedItem.class, detailedViewBinder);
		getDelegates().addDelegate(HeaderItem.class, headerViewBinder);
	}
}
