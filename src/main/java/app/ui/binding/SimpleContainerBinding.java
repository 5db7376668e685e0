/*
 * Wraps a layout made of one LinearLayout with no required children. bind checks for null and
 * casts the root, which fills both rootView and container.
 */
package app.ui.binding;

import pl.brilevio.brilevio.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public final class SimpleContainerBinding {
  private final LinearLayout rootView;

  public final LinearLayout container;

  private SimpleContainerBinding(LinearLayout rootView, LinearLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static SimpleContainerBinding inflate(LayoutInflater inflater) {
    // Inflates with a null parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  public static SimpleContainerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_simple_container_binding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SimpleContainerBinding bind(View rootView) {
    // Casting null would not throw, so this check keeps bind from returning a binding whose fields
    // are all null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SimpleContainerBinding((LinearLayout) rootView, (LinearLayout) rootView);
  }
}
