package ui.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class TitleViewHolder extends X1.a_2 {

    public TextView titleView;
    public ImageView iconView;

    /**
     * Either lookup returns null if the layout has no view with that id.
     */
    public TitleViewHolder(View view) {
        super(view);
        titleView = view.findViewById(R.id.title);
        iconView = view.findViewById(R.id.icon);
    }
}
