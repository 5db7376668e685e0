/*
 * Error-state panel with an image, two texts and an action button, set up per error type.
 * setErrorParams stores the type, picks an icon through iconForError and text resources through
 * ErrorMessageFactory, and shows the button only when a button label exists. The stored type then
 * decides whether a button tap calls onCancel or onRetry on the listener. setTextPercentageHeight
 * and setViewColors can adjust layout and colors afterwards.
 */
package pl.brilevio.brilevio.fragment.state;

import pl.brilevio.brilevio.R;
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
     * The initial 6 is not 4, so a tap before setErrorParams is handled as a retry.
     */
    private int errorType = 6;
    private ErrorListener listener;

    /**
     * Constructor for use from code. The XML constructor leaves the listener null until
     * setListener is called.
     */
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
     * Types 4, 5 and 2 each map to their own image, and every other type falls back to one shared
     * image. For example, both type 3 and the initial 6 give img_feed_error_view_4.
     */
    private int iconForError(int errorType) {
        switch (errorType) {
            case 4:
                return R.drawable.img_feed_error_view_3;

            case 5:
                return R.drawable.img_feed_error_view;

            case 2:
                return R.drawable.img_feed_error_view_2;

            default:
                return R.drawable.img_feed_error_view_4;
        }
    }

    private void initViews(Context context) {

        // The top padding comes from a dimension resource and is applied before the layout is
        // inflated into this frame.
        setPadding(0, getResources().getDimensionPixelSize(R.dimen.dimen_feed_error_view), 0, 0);
        View.inflate(context, R.layout.layout_feed_error_view, this);

        errorImage = findViewById(R.id.error_image);
        titleView = findViewById(R.id.title_view_4);
        subtitleView = findViewById(R.id.subtitle_view);
        actionButton = findViewById(R.id.action_button);
        container = findViewById(R.id.container_3);
        guideline = findViewById(R.id.guideline_2);

        // The handler is bound once here and reads errorType at click time. Later setErrorParams
        // calls therefore change what a tap does without rebinding.
        actionButton.setOnClickListener(this::onRetryClick);

    }

    // error type 4 cancels, any other type retries
    private void onRetryClick(View view) {
        if (listener != null) {
            if (errorType == 4)
                listener.onCancel();
            else
                listener.onRetry();
        }
    }

    @Override
    public void setErrorParams(int errorType) {

        this.errorType = errorType;

        // The type is stored before the views are updated, so a tap after this call already uses
        // the new type.
        ErrorParams errorParams = ErrorMessageFactory.forType(errorType);

        errorImage.setImageResource(iconForError(errorType));
        titleView.setText(errorParams.getSubtitleRes());
        subtitleView.setText(errorParams.getTitleRes());

        // A null button text resource hides the button. Otherwise the label is set before
        // visibility is applied.
        boolean isButtonVisible = errorParams.getButtonTextRes() != null;
        if (isButtonVisible)
            actionButton.setText(errorParams.getButtonTextRes());

        ViewUtils.setVisible(actionButton, isButtonVisible);

    }

    public void setListener(ErrorListener listener) {
        this.listener = listener;
    }

    /**
     * guidePercent is a fraction of the parent, so 0.3 places the guideline 30% along. Reassigning
     * the layout params and requesting layout on the container makes the change take effect.
     */
    public void setTextPercentageHeight(float guidePercent) {

        ConstraintLayout.LayoutParams lp = ((ConstraintLayout.LayoutParams)guideline.getLayoutParams());

        lp.guidePercent = guidePercent;

        guideline.setLayoutParams(lp);

        container.requestLayout();
    }

    /**
     * colorRes is a color resource id, not a color value. It is resolved through ContextCompat for
     * each of the three views.
     */
    @Override
    public void setViewColors(int colorRes) {

        titleView.setTextColor(ContextCompat.getColor(getContext(), colorRes));
        subtitleView.setTextColor(ContextCompat.getColor(getContext(), colorRes));
        actionButton.setTextColor(ContextCompat.getColor(getContext(), colorRes));

    }
}
