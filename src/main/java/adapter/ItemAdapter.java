package adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import adapters.ViewBinder;
import app.adapter.AdapterDelegate;

/**
 * RecyclerView adapter over a mixed list: each item's class picks the AdapterDelegate that creates
 * and binds its row (register them through getDelegateManager()). The adapter keeps its own copy of
 * the list.
 */
public class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final DelegateManager delegateManager = new DelegateManager(this);
    private final List items = new ArrayList();

    public ItemAdapter() {
    }

    public ItemAdapter(List items) {
        if (items != null) {
            this.items.addAll(items);
        }
    }

    public DelegateManager getDelegateManager() {
        return delegateManager;
    }

    public DelegateManager getDelegatesManager() {
        return delegateManager;
    }

    public DelegateManager getDelegates() {
        return delegateManager;
    }

    public DelegateManager delegates() {
        return delegateManager;
    }

    /**
     * The live list; a caller that changes it must notify the adapter.
     */
    public List getItems() {
        return items;
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public void setItems(List newItems) {
        setItems(newItems, true);
    }

    public void setItems(List newItems, boolean notify) {
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
        if (notify) {
            notifyDataSetChanged();
        }
    }

    public void addItems(List newItems) {
        addItems(newItems, false);
    }

    /**
     * Appends the items. With notifyAll the whole list is redrawn, otherwise only the inserted range
     * is announced.
     */
    public void addItems(List newItems, boolean notifyAll) {
        if (newItems == null || newItems.isEmpty()) {
            return;
        }
        int start = items.size();
        items.addAll(newItems);
        if (notifyAll) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(start, newItems.size());
        }
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * Number of items (the same as getItemCount here; wrappers add headers and footers around it).
     */
    public int getDataCount() {
        return items.size();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return delegateManager.getViewType(items.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return delegateManager.getDelegate(viewType).onCreateViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AdapterDelegate delegate = delegateManager.getDelegate(holder.getItemViewType());
        delegate.onBindViewHolder(holder, position, items.get(position));
    }

    /**
     * A delegate that is an adapters.ViewBinder hears of each of its holders being recycled.
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        int viewType = holder.getItemViewType();
        if (viewType >= 0 && viewType < delegateManager.size()
                && delegateManager.getDelegate(viewType) instanceof ViewBinder) {
            ((ViewBinder) delegateManager.getDelegate(viewType)).rebind(holder, viewType);
        }
    }
}
