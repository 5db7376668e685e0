package app.feed4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Both show methods set the title, subtitle and icon, so switching states never leaves text or an
 * icon from the other state.
 */
public class EmptyStateView {


    protected TextView titleView;
    protected TextView subtitleView;
    protected ImageView iconView;


    public EmptyStateView(View view) {
        titleView = view.findViewById(2131362852);
        subtitleView = view.findViewById(2131362850);
        iconView = view.findViewById(2131362342);
    }

    public void showPrimaryState() {
        titleView.setText(2131886427);
        subtitleView.setText(2131886671);
        iconView.setImageResource(2131231046);
    }

    public void showSecondaryState() {
        titleView.setText(2131886667);
        subtitleView.setText(2131886890);
        iconView.setImageResource(2131231231);
    }
}
