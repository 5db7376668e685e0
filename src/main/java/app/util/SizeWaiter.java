package app.util;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

/**
 * Performs operations on the view after they are measured and have real size.
 */
public class SizeWaiter implements ViewTreeObserver.OnPreDrawListener {

  /**
   * Callback fired after sizing {@link ImageView}.
   */
  public interface SizeCallback {

    /**
     * Fired on the UI thread with measured dimensions of {@code view}.
     * @param view to extract dimensions from
     * @param width the measured width (> 0)
     * @param height the measured height (> 0)
     */
    void onSized(ImageView view, int width, int height);

  }

  /**
   * View of the target we're deferred loading.
   */
  private final WeakReference<ImageView> viewRef;

  /**
   * Stores a reference to the callback we fire after sizing {@link #viewRef}.
   */
  private SizeCallback callback;

  /**
   * Pending attach state listener.
   */
  private Object pendingListener;

  /**
   * Only a weak reference is held, so a waiting view can still be garbage collected.
   */
  protected SizeWaiter(ImageView view, SizeCallback callback) {
    this.viewRef = new WeakReference<>(view);
    this.callback = callback;
    // A view with no window token is not attached yet. This waits for the attach before adding the
    // pre-draw listener.
    if (view.getWindowToken() == null) {
      pendingListener = AttachListenerHelper.addAttachListener(view, this);
    } else {
      view.getViewTreeObserver().addOnPreDrawListener(this);
    }
  }

  /**
   * Immediately invokes {@code callback} if {@code view} has been laid out,
   * otherwise creates and binds a {@link SizeWaiter}.
   * @param view an image to measure
   * @param callback which is fired with 1+ dimensions
   */
  public static void waitForSize(ImageView view, SizeCallback callback) {
    // A view that already has both dimensions gets the callback at once. If either dimension is 0,
    // the call is deferred.
    final int width = view.getWidth(),
      height = view.getHeight();
    if (width != 0 && height != 0) {
      callback.onSized(view, width, height);
    }
    else {
      create(view, callback);
    }
  }

  /**
   * Creates and binds a {@link SizeWaiter} to {@code view}.
   * @param view an image to measure
   * @param callback which is fired with 1+ dimensions
   * @return the created waiter (must call {@link #cancel} for removing the hook)
   */
  public static SizeWaiter create(ImageView view, SizeCallback callback) {
    return new SizeWaiter(view, callback);
  }

  /**
   * Returns true if the dimensions appear to make sense.
   * @param w width
   * @param h height
   */
  private static boolean isValidSize(int w, int h) {
    return w > 0 && h > 0;
  }

  /**
   * Method used to access/notify the callback.
   * @param view to measure
   */
  private void notifyIfSized(ImageView view) {
    // The callback is cleared after it fires, so it fires at most once.
    final int width = view.getWidth(),
      height = view.getHeight();
    if (isValidSize(width, height)) {
      callback.onSized(view, width, height);
      callback = null;
    }
  }

  private static boolean isAlive2(ImageView view) {
    final ViewTreeObserver vto = view.getViewTreeObserver();
    return vto.isAlive();
  }

  /**
   * Does nothing if the view was already collected or the pre-draw has already run.
   */
  public void cancel() {
    final ImageView view = viewRef.get();
    if (view != null) {
      viewRef.clear();
      // A pending attach listener means the pre-draw listener was never added, so only the attach
      // listener is removed.
      if (pendingListener != null) {
        AttachListenerHelper.removeAttachListener(view, pendingListener);
        pendingListener = null;
      } else {
        final ViewTreeObserver vto = view.getViewTreeObserver();
        // A ViewTreeObserver that is no longer alive throws on listener changes, so removal is
        // skipped for it.
        if (vto.isAlive()) {
          vto.removeOnPreDrawListener(this);
        }
      }
    }
  }

  /**
   * Runs once: after the first pre-draw the listener is removed and the reference cleared, even if
   * the size was still 0.
   */
  @Override public boolean onPreDraw() {
    final ImageView view = viewRef.get();
    if (view != null) {
      boolean isAlive = isAlive2(view);
      if (isAlive) {
        notifyIfSized(view);
      }
      final ViewTreeObserver vto = view.getViewTreeObserver();
      vto.removeOnPreDrawListener(this);
    }
    viewRef.clear();
    // Returning true lets the frame draw.
    return true;
  }

  /**
   * Handles binding to an image view before it is attached to the window.
   */
  abstract static class AttachListenerHelper {

    static Object addAttachListener(View view, final SizeWaiter waiter) {
      // Waits for the view to be attached before listening for pre-draw.
      View.OnAttachStateChangeListener listener = new View.OnAttachStateChangeListener() {
        @Override public void onViewAttachedToWindow(View view) {
          // The attach listener removes itself, so later attaches do not add the pre-draw listener
          // again.
          view.removeOnAttachStateChangeListener(this);
          final ViewTreeObserver vto = view.getViewTreeObserver();
          vto.addOnPreDrawListener(waiter);
          // Cleared here so that cancel removes the pre-draw listener rather than the attach
          // listener.
          waiter.pendingListener = null;
        }

        @Override public void onViewDetachedFromWindow(View view) {}
      };
      view.addOnAttachStateChangeListener(listener);
      return listener;
    }

    static void removeAttachListener(View view, Object listener) {
      view.removeOnAttachStateChangeListener((View.OnAttachStateChangeListener) listener);
    }
  }
}
