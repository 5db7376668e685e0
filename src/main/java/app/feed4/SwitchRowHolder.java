/*
 * Plain holder, not a RecyclerView view holder, for a row with a separator, title, subtitle, price
 * and switch. It keeps the root view so callers can reach the whole row through getRootView.
 */
package app.feed4;

import pl.brilevio.brilevio.R;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

public class SwitchRowHolder {

    public View rootView;
    public View separatorView;
    public TextView titleView;
    public TextView subtitleView;
    public TextView priceView;
    public SwitchCompat switchView;


    public SwitchRowHolder(View view) {
        rootView = view;
        separatorView = view.findViewById(R.id.separator_view);
        titleView = view.findViewById(R.id.title_view_8);
        subtitleView = view.findViewById(R.id.subtitle_view_8);
        priceView = view.findViewById(R.id.price_view_2);
        switchView = view.findViewById(R.id.switch_view_2);
    }

    public View getRootView() {
        return rootView;
    }
}
