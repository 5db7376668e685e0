/*
 * Renders SectionHeader items in the brands list. It inflates item_section_header without
 * attaching the view to the parent, then writes the header title into the TextView with id
 * brand_info.
 */
package pl.brilevio.brilevio.activity.settings;

import app.adapter.AdapterDelegate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.brands2.SectionHeader;

import pl.brilevio.brilevio.R;

class TextItemDelegate implements AdapterDelegate {

    @Override
    public TextItemViewHolder onCreateViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.item_section_header, parent, false);
        return new TextItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, Object item) {
        // The casts assume this delegate is registered only for SectionHeader, as BrandsAdapter
        // does, and that the holder came from onCreateViewHolder. Any other item type throws
        // ClassCastException.
        bind((TextItemViewHolder) holder, position, (SectionHeader) item);
    }

    public void bind(TextItemViewHolder holder, int position, SectionHeader header) {
        holder.label.setText(header.getTitle());
    }

    static class TextItemViewHolder extends RecyclerView.ViewHolder {

        TextView label;

        TextItemViewHolder(View view) {
            super(view);
            label = view.findViewById(R.id.brand_info);
        }
    }
}
