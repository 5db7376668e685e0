/*
 * Binds NamedToggle items as suggestion rows with a title and an action label; tapping the label
 * flips the item's selected flag and tells the BrandNotifyListener. The label text follows the
 * selected state through textForState both on bind and after each tap.
 */
package app.brand.list;

import app.settings.NamedToggle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AdapterDelegate;

import pl.brilevio.brilevio.R;

class SuggestionViewDelegate implements AdapterDelegate {
    private final BrandNotifyListener listener;
    private final Context context;

    public SuggestionViewDelegate(Context context, BrandNotifyListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * A selected, that is requested, row shows the delete text; any other row shows the view text.
     */
    private int textForState(boolean isRequested) {
        return isRequested ? R.string.suggestion_suggest_delete : R.string.suggestion_suggest_view;
    }

    private void onActionClicked(NamedToggle item, SuggestionViewHolder holder, View v) {
        // The new state is the inverse of the stored flag, e.g. an unselected item becomes
        // requested true; the listener is told first, then the label and finally the item are
        // updated.
        boolean isRequested = !item.isSelected();
        listener.onNotifyChanged(isRequested, item.getPriority());
        holder.actionView.setText(context.getString(textForState(isRequested)));
        item.setSelected(isRequested);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, Object item) {
        bindSuggestion((SuggestionViewHolder) holder, position, (NamedToggle) item);
    }

    @Override
    public SuggestionViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_categories_search_suggestion_item, parent, false);
        return new SuggestionViewHolder(view);
    }

    public void bindSuggestion(SuggestionViewHolder holder, int position, NamedToggle item) {
        holder.titleView.setText(item.getName());
        // The label comes from the item's stored flag on every bind, so a reused row shows this
        // item's state.
        holder.actionView.setText(context.getString(textForState(item.isSelected())));
        holder.actionView.setOnClickListener((v) -> onActionClicked(item, holder, v));
    }

    static class SuggestionViewHolder extends RecyclerView.ViewHolder {
        final TextView titleView;
        final TextView actionView;

        SuggestionViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.categories_search_suggestion_item_text);
            actionView = itemView.findViewById(R.id.categories_search_suggestion_item2_text);
        }
    }
}
