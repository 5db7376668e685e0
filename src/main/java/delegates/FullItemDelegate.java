package delegates;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AdapterDelegate;
import app.listeners.CompositeListener;
import items.FullItem;

/**
 * Offer card of a horizontal section list; a tap goes to the listener's offer click
 * (onItemLongClick, as in BaseItemActionHandler).
 */
public class FullItemDelegate implements AdapterDelegate {
    private final ItemCardBinder binder;
    private final CompositeListener listener;

    public FullItemDelegate(Context context, CompositeListener listener) {
        this.binder = new ItemCardBinder(context);
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        return binder.create(parent);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position, Object item) {
        bindOffer((ItemCardHolder) holder, (FullItem) item);
    }

    public void bindOffer(ItemCardHolder holder, final FullItem item) {
        binder.bind(holder, item);
        // Replaced on every bind, so a recycled card reports its current offer.
        holder.itemView.setOnClickListener(v -> listener.onItemLongClick(v, item));
    }
}
