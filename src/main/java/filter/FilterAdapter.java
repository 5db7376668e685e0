/*
 * Single-choice list of filter options. The selected row shows its icon and a bold label; the
 * other rows show a plain label with the icon hidden. selectedPosition holds the choice and starts
 * at the first row. A tap notifies the listener and then moves the selection, and selectByType
 * lets callers choose a row by sort type. Moving the selection redraws only the previous row and
 * the new row.
 */
package filter;

import pl.brilevio.brilevio.R;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import views.ViewUtils;

public class FilterAdapter
extends RecyclerView.Adapter {
    private LayoutInflater inflater;
    private List<FilterItem> items;
    private OnFilterSelectedListener listener;
    private int selectedPosition = 0;

    public FilterAdapter(Context context, List<FilterItem> list, OnFilterSelectedListener onFilterSelectedListener) {
        this.inflater = LayoutInflater.from(context);
        this.items = list;
        this.listener = onFilterSelectedListener;
    }

    private void onItemClicked(FilterItem filterItem, FilterViewHolder filterViewHolder, View view) {
        this.listener.onFilterSelected(filterItem);
        this.selectPosition(filterViewHolder.getAdapterPosition());
    }

    private void refreshItem(int n) {
        // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the holder has no
        // position, so negative indexes are skipped rather than notified.
        if (n >= 0) {
            this.notifyItemChanged(n);
        }
    }

    private void selectPosition(int n) {
        // The old position is saved first so that both rows get refreshed. When the same row is
        // chosen again, both calls refresh that one row.
        int n2 = this.selectedPosition;
        this.selectedPosition = n;
        this.refreshItem(n2);
        this.refreshItem(this.selectedPosition);
    }

    public void bindItem(FilterViewHolder filterViewHolder, int n) {
        FilterItem filterItem = this.items.get(n);
        filterViewHolder.label.setText((CharSequence)filterItem.getLabel());
        if (n == this.selectedPosition) {
            ViewUtils.show(filterViewHolder.icon);
            // Style 1 is Typeface.BOLD; the 0 in the else branch is Typeface.NORMAL.
            filterViewHolder.label.setTypeface(filterViewHolder.label.getTypeface(), 1);
        } else {
            filterViewHolder.label.setTypeface(Typeface.create(filterViewHolder.label.getTypeface(), 0));
            ViewUtils.hide(filterViewHolder.icon);
        }
        // The lambda captures this item and this holder. The position is read from the holder at
        // click time, so it reflects the row's current place.
        filterViewHolder.itemView.setOnClickListener(view -> this.onItemClicked(filterItem, filterViewHolder, view));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup viewGroup, int n) {
        return new FilterViewHolder(this.inflater.inflate(R.layout.layout_filter_adapter, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int n) {
        this.bindItem((FilterViewHolder) viewHolder, n);
    }

    public void selectByType(int n) {
        // Selects the first item whose sort type equals n. If no item has that type, the first row
        // is selected instead.
        for (int i = 0; i < this.items.size(); ++i) {
            if (this.items.get(i).getSortType() != n) continue;
            this.selectPosition(i);
            return;
        }
        this.selectPosition(0);
    }
}
