package pages;

import android.widget.ImageView;

import views.ViewUtils;

/**
 * Keeps a zoomable page image clear of the bottom banner: the padding is applied to the view, so
 * the fitted (unzoomed) image ends above it.
 */
public class ScaleTracker {

    private final ImageView imageView;

    public ScaleTracker(ImageView imageView) {
        this.imageView = imageView;
    }

    public void applyBottomPadding(int bottomPadding) {
        ViewUtils.applyBottomPadding(imageView, bottomPadding);
        // The image matrix depends on the padding, so it is laid out again.
        imageView.requestLayout();
    }
}
