package delegates;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AdapterDelegate;
import app.listeners.CompositeListener;
import items.DetailedItem;

/**
 * Leaflet card of a horizontal section list; a tap goes to the listener's leaflet click.
 */
public class DetailedItemDelegate implements AdapterDelegate {
    private final ItemCardBinder binder;
    private final CompositeListener listener;

    public DetailedItemDelegate(Context context, CompositeListener listener) {
        this.binder = new ItemCardBinder(context);
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        return binder.create(parent);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position, Object item) {
        bindLeaflet((ItemCardHolder) holder, (DetailedItem) item);
    }

    public void bindLeaflet(ItemCardHolder holder, final DetailedItem item) {
        binder.bind(holder, item);
        // Replaced on every bind, so a recycled card reports its current leaflet.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(v, item));
    }
}
