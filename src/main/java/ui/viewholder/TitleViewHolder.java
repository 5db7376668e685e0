/*
 * Child row holder for the expandable RecyclerView library that looks up a title TextView and an
 * icon ImageView in the row layout.
 */
package ui.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import pl.brilevio.brilevio.R;

public class TitleViewHolder extends com.bignerdranch.expandablerecyclerview.ChildViewHolder {

    public TextView titleView;
    public ImageView iconView;

    public TitleViewHolder(View view) {
        super(view);
        titleView = view.findViewById(R.id.title);
        iconView = view.findViewById(R.id.icon);
    }
}
