package app.paging;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import pl.brilevio.brilevio.R;

/**
 * The row after a paged list: a progress wheel while the next page loads, or a retry button after
 * it failed. Both are added to the given root view (a ViewGroup), which the list shows as its
 * footer.
 */
public class HeaderHolder {
    public final View rootView;
    private final ProgressBar progressView;
    private final Button retryButton;

    public HeaderHolder(View rootView) {
        this.rootView = rootView;
        ViewGroup root = (ViewGroup) rootView;
        if (root instanceof LinearLayout) {
            ((LinearLayout) root).setGravity(Gravity.CENTER_HORIZONTAL);
        }
        progressView = new ProgressBar(rootView.getContext());
        retryButton = new Button(rootView.getContext());
        retryButton.setId(R.id.retry_button);
        retryButton.setText(R.string.list_retry);
        root.addView(progressView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(retryButton, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        showLoading();
    }

    public Button getRetryButton() {
        return retryButton;
    }

    public void showLoading() {
        progressView.setVisibility(View.VISIBLE);
        retryButton.setVisibility(View.GONE);
    }

    public void showError() {
        progressView.setVisibility(View.GONE);
        retryButton.setVisibility(View.VISIBLE);
    }
}
