/*
 * Renders count badge rows for a list whose adapter hands view types to delegates.
 * onCreateViewHolder inflates the badge tile layout, and its root view becomes the holder's badge
 * view. onBindViewHolder casts the holder and the item, then copies the item's count into that
 * view. Rows given to this delegate must therefore carry a CountBadgeItem, or the cast throws
 * ClassCastException.
 */
package app.list.badge;

import app.adapter.AdapterDelegate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import pl.brilevio.brilevio.R;
import pl.brilevio.brilevio.view.NameAndValueView;

public class CountBadgeAdapter implements AdapterDelegate {
    private final Context context;

    static class CountBadgeHolder extends RecyclerView.ViewHolder {
        private NameAndValueView badgeView;

        public CountBadgeHolder(View itemView) {
            super(itemView);
            // The layout's root view must itself be a NameAndValueView, or this cast throws.
            this.badgeView = (NameAndValueView) itemView;
        }
    }

    public CountBadgeAdapter(Context context) {
        this.context = context;
    }

    @Override
    public CountBadgeHolder onCreateViewHolder(ViewGroup parent) {
        // Passing attachToRoot false lets the parent supply layout params while RecyclerView
        // attaches the view itself.
        return new CountBadgeHolder(LayoutInflater.from(this.context).inflate(R.layout.view_item_tile_badge, parent, false));
    }

    public void bindItem(CountBadgeHolder holder, int position, CountBadgeItem item) {
        // Position is not used; only the item's count reaches the view.
        holder.badgeView.setCountBadge(item.getCount());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, Object item) {
        bindItem((CountBadgeHolder) holder, position, (CountBadgeItem) item);
    }
}
