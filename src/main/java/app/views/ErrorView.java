/*
 * Centered vertical view, inflated from alert_error_panel, that shows an icon, a title and a
 * subtitle taken from EmptyStateParams.
 */
package app.views;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import pl.brilevio.brilevio.R;

public class ErrorView extends LinearLayout {

    ImageView icon;

    TextView titleView;

    TextView subtitleView;

    public ErrorView(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);
        inflate(context, R.layout.alert_error_panel, this);
        icon = findViewById(R.id.icon);
        titleView = findViewById(R.id.title);
        subtitleView = findViewById(R.id.subtitle);
    }

    /**
     * Each getter's value is passed on as a resource id, so it has to name an existing drawable or
     * string resource.
     */
    public void setParams(EmptyStateParams params) {
        icon.setImageResource(params.getIconRes());
        titleView.setText(params.getTitleRes());
        subtitleView.setText(params.getSubtitleRes());
    }
}
