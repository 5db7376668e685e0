/*
 * Holds the layout, badge image and label of an item overlay. It is not a view holder itself, so
 * it is built from a view that a holder already owns.
 */
package app.feed4;

import pl.brilevio.brilevio.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;

public  class SecondaryHolder{

    public LinearLayout layout;
    public RoundedImageView badgeView;
    public TextView labelView;


    public SecondaryHolder(View view) {
        layout = view.findViewById(R.id.layout_2);
        badgeView = view.findViewById(R.id.badge_view);
        labelView = view.findViewById(R.id.label_view);
    }
}
