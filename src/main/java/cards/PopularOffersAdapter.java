/*
 * Adds a delegate for ShowAllItem rows to the leaflet adapter's delegates, so a list holding one
 * draws it with the show-all card layout and sends its taps to the given ShowAllListener; rows of
 * other types go to the delegates already registered.
 */
package cards;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.adapter.AdapterDelegate;
import app.listeners.CompositeListener;
import items.ShowAllItem;
import leaflets.LeafletAdapter;
import pl.brilevio.brilevio.R;
import showall.ShowAllListener;

/**
 * The popular offers section: offer and leaflet cards, then an optional trailing "show all" card
 * (items.ShowAllItem) whose tap goes to the ShowAllListener.
 */
public class PopularOffersAdapter extends LeafletAdapter {

    public PopularOffersAdapter(Context context, List items, CompositeListener listener, final ShowAllListener showAllListener) {
        super(context, items, listener);
        final LayoutInflater inflater = LayoutInflater.from(context);
        getDelegates().addDelegate(ShowAllItem.class, new AdapterDelegate() {
            @Override
            public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
                // An empty anonymous subclass because RecyclerView.ViewHolder is abstract; no
                // child views are cached, since binding only sets a click listener.
                return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_show_all_card, parent, false)) {
                };
            }

            @Override
            public void bindViewHolder(RecyclerView.ViewHolder holder, int position, Object item) {
                // Set on every bind, replacing whatever listener a recycled holder carried.
                holder.itemView.setOnClickListener(v -> showAllListener.onShowAll());
            }
        });
    }
}
