package com.github.chrisbanes.photoview;

/**
 * Stand-in for PhotoView's (com.github.chrisbanes:PhotoView, not served) OnScaleChangedListener.
 */
public interface OnScaleChangedListener {
    void onScaleChange(float scaleFactor, float focusX, float focusY);
}
