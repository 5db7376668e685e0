package pl.brilevio.adserver.adinsertview.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AspectLockedFrameLayout extends FrameLayout {
    private double aspectRatio = -1;
    private boolean aspectRatioSet = false;

    public interface AspectRatioSource {
    }

    public AspectLockedFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only the sizes from the specs are used, not their modes. The result is always forced to
     * EXACTLY.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        double aspectRatio = this.aspectRatio;

        if (!aspectRatioSet) {
            // no aspect ratio provided
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);

        // A scrollable parent can pass 0 for both sizes, which leaves nothing to derive a size
        // from.
        if (w == 0 && h == 0) {
            throw new IllegalArgumentException("Both width and height cannot be zero -- watch out for scrollable containers");
        }

        int horizontalPadding = getPaddingLeft() + getPaddingRight();
        int verticalPadding = getPaddingTop() + getPaddingBottom();
        // The ratio applies to the content area inside the padding, and the padding is added back
        // afterwards.
        w -= horizontalPadding;
        h -= verticalPadding;


        // Fit the content area to the aspect ratio: when a height is available and the width is
        // larger than it allows, the width is derived from the height; otherwise the height is
        // derived from the width.
        if (h > 0 && w > h * aspectRatio) {
            // use height when matching aspect ratio
            w = (int) (h * aspectRatio + 0.5);
        } else {
            // Example: width 1000 with ratio 1.5 gives a height of 666.67 + 0.5, truncated to 667.
            // When h is 0, this branch always runs.
            h = (int) (w / aspectRatio + 0.5);
        }

        // Reapply the padding.
        w += horizontalPadding;
        h += verticalPadding;
        super.onMeasure(
                MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY)
        );
    }

    public void setAspectRatioSource(AspectRatioSource source) {
        // Ignored.
    }

    public void setAspectRatio(double aspectRatio) {
        // Zero or negative ratios are rejected, which keeps the divisions in onMeasure valid.
        if (aspectRatio <= 0) {
            throw new IllegalArgumentException("aspect ratio must be positive");
        }

        this.aspectRatioSet = true;
        // Layout is requested only when the value actually changes.
        if (this.aspectRatio != aspectRatio) {
            this.aspectRatio = aspectRatio;
            requestLayout();
        }
    }
}
