/*
 * Full-size vertical panel that shows an error title, a subtitle and an optional button from the
 * alert_error_information layout. setErrorParams stores the error code and fills the texts from
 * ErrorMessageFactory. A button tap reads that stored code to choose between the listener's
 * onCancel and onRetry, and setViewColors tints all three views.
 */
package app.views;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.ui.alerts.ErrorMessageFactory;
import app.ui.callbacks.ErrorStyler;
import views.ViewUtils;
import pl.brilevio.brilevio.R;

public class ErrorPanel extends LinearLayout implements ErrorStyler {

    protected TextView titleView;

    protected TextView subtitleView;

    protected Button actionButton;

    /**
     * Starts at 6, so a tap before any setErrorParams call goes to onRetry.
     */
    private int errorCode = 6;

    private ErrorListener listener;

    public ErrorPanel(Context context, ErrorListener listener) {
        super(context);
        this.listener = listener;
        initViews(context);
    }

    private void initViews(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        inflate(context, R.layout.alert_error_information, this);
        titleView = findViewById(R.id.title);
        subtitleView = findViewById(R.id.subtitle);
        actionButton = findViewById(R.id.accept_button);
        actionButton.setOnClickListener(this::onActionClick);
    }

    private void onActionClick(View v) {
        // Only code 4 cancels; every other code, including the initial 6, retries.
        if (errorCode == 4) {
            listener.onCancel();
        } else {
            listener.onRetry();
        }
    }

    @Override
    public void setErrorParams(int errorType) {

        errorCode = errorType;
        ErrorParams errorParams = ErrorMessageFactory.forType(errorType);

        titleView.setText(errorParams.getTitleRes());
        subtitleView.setText(errorParams.getSubtitleRes());

        // A null button text hides the button and keeps its previous label; a non-null one both
        // sets the label and shows the button.
        if (errorParams.getButtonTextRes() != null) {
            actionButton.setText(errorParams.getButtonTextRes());
        }

        ViewUtils.setVisible(actionButton, errorParams.getButtonTextRes() != null);
    }

    @Override
    public void setViewColors(int errorColorRes) {
        // The argument is a color resource id resolved through the context, not a color value.
        titleView.setTextColor(ContextCompat.getColor(getContext(), errorColorRes));
        subtitleView.setTextColor(ContextCompat.getColor(getContext(), errorColorRes));
        actionButton.setTextColor(ContextCompat.getColor(getContext(), errorColorRes));
    }
}
