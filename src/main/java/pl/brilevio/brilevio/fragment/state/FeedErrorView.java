package pl.brilevio.brilevio.fragment.state;

import app.ui.alerts.ErrorMessageFactory;

import app.ui.callbacks.ErrorStyler;

import app.views.ErrorListener;
import app.views.ErrorParams;

import views.ViewUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;

/**
 * View for an error state.
 */

public class FeedErrorView extends FrameLayout implements ErrorStyler {

    protected ImageView errorImage;
    protected TextView titleView;
    protected TextView subtitleView;
    protected Button actionButton;
    protected View container;
    protected Guideline guideline;

    /**
     * Starting type 6 gets the default icon and makes the button retry until setErrorParams is
     * called.
     */
    private int errorType = 6;
    private ErrorListener listener;

    public FeedErrorView(Context context, ErrorListener l) {
        super(context);

        this.listener = l;

        initViews(context);
    }

    public FeedErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    /**
     * Types 4, 5 and 2 have their own icons, and every other type shares the default.
     */
    private int iconForError(int errorType) {
        switch (errorType) {
            case 4:
                return 2131231272;

            case 5:
                return 2131231267;

            case 2:
                return 2131231269;

            default:
                return 2131231273;
        }
    }

    private void initViews(Context context) {

        // Top padding is set before the layout is inflated into this frame as its child.
        setPadding(0, getResources().getDimensionPixelSize(2131165453), 0, 0);
        View.inflate(context, 2131558784, this);

        errorImage = findViewById(2131362323);
        titleView = findViewById(2131362814);
        subtitleView = findViewById(2131362813);
        actionButton = findViewById(2131361927);
        container = findViewById(2131362049);
        // Each view is looked up once; if the layout lacks one of these ids, later calls on it
        // throw a NullPointerException.
        guideline = findViewById(2131361903);

        actionButton.setOnClickListener(this::onRetryClick);

    }

    // error type 4 cancels, any other type retries
    private void onRetryClick(View view) {
        // With no listener, as after the AttributeSet constructor until setListener is called,
        // clicks do nothing.
        if (listener != null) {
            if (errorType == 4)
                listener.onCancel();
            else
                listener.onRetry();
        }
    }

    @Override
    public void setErrorParams(int errorType) {

        // Stored first so that a later click acts on the new type.
        this.errorType = errorType;

        ErrorParams errorParams = ErrorMessageFactory.forType(errorType);

        errorImage.setImageResource(iconForError(errorType));
        titleView.setText(errorParams.getSubtitleRes());
        subtitleView.setText(errorParams.getTitleRes());

        // A null button text hides the button; otherwise the text is set before the button is made
        // visible.
        boolean isButtonVisible = errorParams.getButtonTextRes() != null;
        if (isButtonVisible)
            actionButton.setText(errorParams.getButtonTextRes());

        ViewUtils.setVisible(actionButton, isButtonVisible);

    }

    public void setListener(ErrorListener listener) {
        this.listener = listener;
    }

    public void setTextPercentageHeight(float guidePercent) {

        // guidePercent is a fraction of the parent height, for example 0.4 places the guideline
        // 40% down.
        ConstraintLayout.LayoutParams lp = ((ConstraintLayout.LayoutParams)guideline.getLayoutParams());

        lp.guidePercent = guidePercent;

        guideline.setLayoutParams(lp);

        // The container is laid out again so that views constrained to the guideline move.
        container.requestLayout();
    }

    @Override
    public void setViewColors(int colorRes) {

        titleView.setTextColor(ContextCompat.getColor(getContext(), colorRes));
        subtitleView.setTextColor(ContextCompat.getColor(getContext(), colorRes));
        actionButton.setTextColor(ContextCompat.getColor(getContext(), colorRes));

    }
}
