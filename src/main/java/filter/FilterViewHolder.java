/*
 * Holds the icon view and label view of one filter row, looked up once when the row is created.
 */
package filter;

import pl.brilevio.brilevio.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class FilterViewHolder
extends RecyclerView.ViewHolder {
    public final ImageView icon;
    public final TextView label;

    public FilterViewHolder(View view) {
        super(view);
        this.icon = view.findViewById(R.id.icon_2);
        // The label uses the platform id android.R.id.text1, not an app id.
        this.label = view.findViewById(android.R.id.text1);
    }
}
