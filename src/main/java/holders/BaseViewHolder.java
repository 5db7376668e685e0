/*
 * Base RecyclerView holder that looks up a loading button and a section title in the item view. It
 * wraps the button's reset, cancel, text and click calls, and it hides the title when its text is
 * empty.
 */
package holders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dx.dxloadingbutton.widget.LoadingButton;

import views.ViewUtils;
import app.util2.StringUtils;

import pl.brilevio.brilevio.R;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    protected LoadingButton loadingButton;
    protected TextView titleView;

    public BaseViewHolder(View itemView) {
        super(itemView);

        loadingButton = itemView.findViewById(R.id.link_next);
        titleView = itemView.findViewById(R.id.section_title);
    }

    /**
     * Resets the button before showing both views, so a repeated call starts from the reset state
     * rather than stacking on an earlier one.
     */
    public void showLoading() {
        stopLoading();
        ViewUtils.showAll(loadingButton, titleView);
    }

    public void stopLoading() {
        loadingButton.reset();
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
        // A null or empty title is still set as text, but the view is hidden.
        ViewUtils.setVisible(titleView, StringUtils.isNotEmpty(title));
    }

    public void setOnButtonClickListener(View.OnClickListener listener) {
        loadingButton.setOnClickListener(listener);
    }

    /**
     * Shows the button by cancelling its loading state rather than by changing visibility.
     */
    public void showButton() {
        loadingButton.cancelLoading();
    }

    public void setButtonText(String text) {
        loadingButton.setText(text);
    }
}
