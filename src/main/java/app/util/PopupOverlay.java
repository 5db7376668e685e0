package app.util;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

/**
 * This is a simple utility to listen for touches outside of an anchor view, and
 * adds a screen-wide, invisible layout at the top of the window to intercept
 * those events.
 */
public class PopupOverlay {
    /**
     * The activity the overlay is shown over.
     */
    private Activity activity;

    /**
     * The window manager object.
     */
    private WindowManager windowManager;
    /**
     * The overlay view.
     */
    private View overlayView;
    /**
     * The anchor view for differentiating between inside and outside of popup.
     */
    private View anchorView;
    /**
     * The listener to dismiss the popup on outside touch.
     */
    private DismissListener listener;

    /**
     * A simple interface for touches occurring outside anchor view.
     */
    public interface DismissListener {
        /**
         * Fired after an outside touch event is detected by {@link PopupOverlay}.
         */
        void onOutsideTouch();
    }

    /**
     * Constructs the empty overlay and fetches and stores the {@link WindowManager}
     * object for future interaction.
     * @param activity an activity to show the popup over
     * @param anchorView a view, while touched, will not fire the dismiss listener
     * @param l a listener to fire on outside touch
     */
    public PopupOverlay(Activity activity, View anchorView, DismissListener l) {
        this.activity = activity;
        this.anchorView = anchorView;
        // The window manager is kept so that later adds and removes go to the same window as the
        // activity.
        this.windowManager = activity.getWindowManager();
        this.listener = l;
    }

    /**
     * Creates params for the overlay layout view.
     * @param size a point representing the size of the parent view
     * @return the layout params for the overlay view
     */
    private WindowManager.LayoutParams createLayoutParams(Point size) {
        // The size passed in comes from the display, so the overlay covers the whole screen.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(1000);
        params.format = PixelFormat.TRANSLUCENT;
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        params.width = size.x;
        params.height = size.y;
        // Keeps key input going to the activity window while the overlay still receives touches.
        params.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        return params;
    }

    /**
     * Creates the overlay view and adds it to the window.
     */
    private void addOverlay() {
        overlayView = new View(activity);
        // The display size is read on every add, so a change such as rotation between shows is
        // picked up.
        Display display = windowManager.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        windowManager.addView(overlayView, createLayoutParams(size));
    }

    /**
     * Removes the overlay view from the display.
     */
    public void dismiss() {
        // Calling this a second time does nothing, and clearing the field lets show add the
        // overlay again.
        if (overlayView != null) {
            windowManager.removeViewImmediate(overlayView);
            overlayView = null;
        }
    }

    /**
     * Shows the overlay view.
     */
    public void show() {
        // Only one overlay is added; calling show again while it is present does nothing.
        if (overlayView == null) {
            addOverlay();
            overlayView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // The anchor bounds are read on each touch, so they follow the anchor if it
                    // moves while the overlay is up.
                    Rect keywordsRect = new Rect();
                    anchorView.getGlobalVisibleRect(keywordsRect);
                    // Both sides use screen coordinates: the global visible rect and the raw event
                    // position.
                    if (keywordsRect.contains((int) event.getRawX(), (int) event.getRawY())) {
                        // A touch on the anchor is handed to the activity, so the anchor still
                        // gets it and the overlay stays.
                        activity.dispatchTouchEvent(event);
                        return false;
                    }
                    // The listener runs before the overlay is removed.
                    listener.onOutsideTouch();
                    dismiss();
                    return false;
                }
            });
        }
    }
}
