/*
 * RecyclerView adapter that lists QponDetail notifications from a list the caller passes in, one
 * notification_item row each. onBindViewHolder delegates to bindItem, which binds the row and sets
 * a click listener. That listener first notifies the NotificationClickListener and then rebinds
 * the row.
 */
package app.notifications;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.catalog.QponDetail;

import java.util.List;

import pl.brilevio.brilevio.R;

public class NotificationAdapter
        extends RecyclerView.Adapter {

    private final Context context;
    /**
     * A raw list held by reference. Its elements are cast to QponDetail when bound, and
     * getItemCount reads its current size.
     */
    private final List items;
    private final NotificationClickListener listener;

    public NotificationAdapter(Context context, List items, NotificationClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    public void bindItem(NotificationViewHolder holder, int position) {
        QponDetail item = (QponDetail) items.get(position);
        holder.bind(item);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onNotificationClick(item);
                // Rebinding after the callback redraws the row from the same object, so any change
                // made to it during the callback shows at once without notifying the adapter.
                holder.bind(item);
            }
        });
    }

    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.notification_item, parent, false);
        return new NotificationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((NotificationViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
