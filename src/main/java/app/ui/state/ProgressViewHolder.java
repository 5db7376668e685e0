/*
 * Finds the progress wheel and title TextView by ID in the given view; only the title is exposed,
 * through getTitleView.
 */
package app.ui.state;

import android.view.View;
import android.widget.TextView;

import com.pnikosis.materialishprogress.ProgressWheel;

import pl.brilevio.brilevio.R;

/**
 * Holds the components of the progress bar
 */

public class ProgressViewHolder {

    private final ProgressWheel progressWheel;
    private final TextView titleView;

    public ProgressViewHolder(View view) {
        this.progressWheel = (ProgressWheel)view.findViewById(R.id.progressBar);
        this.titleView = (TextView)view.findViewById(R.id.panelTitleTextView);
    }



    public TextView getTitleView() {
        return titleView;
    }
}
