package com.github.chrisbanes.photoview;

import android.widget.ImageView;

/**
 * Stand-in for PhotoView's (com.github.chrisbanes:PhotoView, not served) OnPhotoTapListener: a tap
 * on the photo, x and y as fractions of the drawable's width and height.
 */
public interface OnPhotoTapListener {
    void onPhotoTap(ImageView view, float x, float y);
}
