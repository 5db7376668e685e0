package app.feed4;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

/**
 * This is not a RecyclerView.ViewHolder, so it keeps the root view itself for getRootView.
 */
public class SwitchRowHolder {

    public View rootView;
    public View separatorView;
    public TextView titleView;
    public TextView subtitleView;
    public TextView priceView;
    public SwitchCompat switchView;


    /**
     * Any id that the given layout lacks leaves its field null.
     */
    public SwitchRowHolder(View view) {
        rootView = view;
        separatorView = view.findViewById(2131362026);
        titleView = view.findViewById(2131362821);
        subtitleView = view.findViewById(2131362854);
        priceView = view.findViewById(2131362853);
        switchView = view.findViewById(2131362746);
    }

    public View getRootView() {
        return rootView;
    }
}
