/*
 * Wraps a layout whose root is itself a TextView, exposed as both getRoot and textView; bind only
 * checks for null and casts, and there is no inflate method.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

public final class SimpleTextBinding {
  private final TextView rootView;

  public final TextView textView;

  private SimpleTextBinding(TextView rootView, TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  public TextView getRoot() {
    return rootView;
  }

  public static SimpleTextBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SimpleTextBinding((TextView) rootView, (TextView) rootView);
  }
}
