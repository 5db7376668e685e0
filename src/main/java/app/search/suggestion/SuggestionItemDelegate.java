package app.search.suggestion;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import actions.ActionsListener;
import app.adapter.AdapterDelegate;

/**
 * Binds the "show all" entry (items.ShowAllItem) of a brand suggestion row into a caller-chosen layout;
 * a click on it goes to the listener's onFavoritesClicked.
 */
public class SuggestionItemDelegate implements AdapterDelegate {
    private final LayoutInflater inflater;
    private final int layoutRes;
    private final ActionsListener listener;

    public SuggestionItemDelegate(Context context, int layoutRes, ActionsListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.layoutRes = layoutRes;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        return new RecyclerView.ViewHolder(inflater.inflate(layoutRes, parent, false)) {
        };
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, Object item) {
        // Set again on every bind, so a recycled holder reports to the current listener.
        holder.itemView.setOnClickListener(this::onClick);
    }

    private void onClick(View view) {
        listener.onFavoritesClicked();
    }
}
