/*
 * Inflates rows from a layout given at construction and reports a tap on a PositionedItem's row to
 * the SuggestionSelectListener, passing the item's own stored position rather than the row's
 * adapter position.
 */
package app.search.results;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AdapterDelegate;

import app.search2.PositionedItem;

public class ItemClickDelegate implements AdapterDelegate {

    private Context context;
    private int layoutRes;
    private SuggestionSelectListener listener;

    static class ItemViewHolder extends RecyclerView.ViewHolder {

        ItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    public ItemClickDelegate(Context context, int layoutRes, SuggestionSelectListener listener) {
        this.context = context;
        this.layoutRes = layoutRes;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, Object item) {
        bindItem((ItemViewHolder) holder, position, (PositionedItem) item);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent) {
        // Inflates with the stored context rather than the parent's, using the parent only for
        // layout params without attaching.
        View view = LayoutInflater.from(context).inflate(layoutRes, parent, false);
        return new ItemViewHolder(view);
    }

    public void bindItem(ItemViewHolder holder, int position, PositionedItem item) {
        // A new listener is made on every bind; it captures the item, so the reported index is
        // always that item's stored position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSuggestionSelected(item.getPosition());
            }
        });
    }
}
