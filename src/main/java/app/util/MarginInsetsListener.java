/*
 * Insets listener that sets each given view's top margin to the system window top inset, then
 * returns the insets with the system part consumed.
 */
package app.util;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public class MarginInsetsListener implements OnApplyWindowInsetsListener {
  private View[] views;

  public MarginInsetsListener(View... views) {
    this.views = views;
  }

  @Override
  public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
    for (View target : views) {
      // Each view's layout params must be MarginLayoutParams, or this cast throws
      // ClassCastException.
      ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) target
          .getLayoutParams();
      params.topMargin = insets.getSystemWindowInsetTop();
    }
    return insets.consumeSystemWindowInsets();
  }

}
