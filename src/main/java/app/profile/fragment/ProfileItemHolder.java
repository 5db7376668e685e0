/*
 * Holds the title and value text views of a profile row, looked up once from the inflated view so
 * binding needs no further lookups.
 */
package app.profile.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import pl.brilevio.brilevio.R;

public class ProfileItemHolder extends RecyclerView.ViewHolder {
    protected final TextView titleView;
    protected final TextView valueView;

    public ProfileItemHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.header_title);
        valueView = itemView.findViewById(R.id.categories_search_suggestion_item_text);
    }
}
