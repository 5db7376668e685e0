package app.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Creates and binds the rows of one item class inside an ItemAdapter. The adapter calls only
 * onCreateViewHolder and onBindViewHolder; delegates written with other names (createViewHolder
 * or createHolder; bindViewHolder, bindView or bind) are reached through the defaults below, so a
 * delegate overrides one name of each.
 */
public interface AdapterDelegate {

    default RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return createViewHolder(parent);
    }

    default RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        return createHolder(parent);
    }

    default RecyclerView.ViewHolder createHolder(ViewGroup parent) {
        throw new IllegalStateException(getClass().getName() + " creates no view holder");
    }

    default void onBindViewHolder(RecyclerView.ViewHolder holder, int position, Object item) {
        bindViewHolder(holder, position, item);
    }

    default void bindViewHolder(RecyclerView.ViewHolder holder, int position, Object item) {
        bindView(holder, position, item);
    }

    default void bindView(RecyclerView.ViewHolder holder, int position, Object item) {
        bind(holder, position, item);
    }

    default void bind(RecyclerView.ViewHolder holder, int position, Object item) {
        throw new IllegalStateException(getClass().getName() + " binds no item");
    }
}
