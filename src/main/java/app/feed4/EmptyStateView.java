/*
 * Wraps an inflated empty-state layout and switches it between two fixed combinations of title,
 * subtitle and icon.
 */
package app.feed4;

import pl.brilevio.brilevio.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class EmptyStateView {


    protected TextView titleView;
    protected TextView subtitleView;
    protected ImageView iconView;


    public EmptyStateView(View view) {
        titleView = view.findViewById(R.id.title_view_10);
        subtitleView = view.findViewById(R.id.subtitle_view_7);
        iconView = view.findViewById(R.id.icon_view);
    }

    /**
     * Each state sets all three views, so switching from the other state leaves none of its text
     * or image behind.
     */
    public void showPrimaryState() {
        titleView.setText(R.string.empty_state_view_text);
        subtitleView.setText(R.string.empty_state_view_text_3);
        iconView.setImageResource(R.drawable.img_empty_state_view);
    }

    public void showSecondaryState() {
        titleView.setText(R.string.empty_state_view_text_2);
        subtitleView.setText(R.string.empty_state_view_text_4);
        iconView.setImageResource(R.drawable.img_empty_state_view_2);
    }
}
