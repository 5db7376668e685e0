/*
 * Binds a RelativeLayout-rooted layout with a title text view and a FrameLayout under icon_frame.
 * inflate creates the layout detached, attaches it only when asked and passes the root to bind.
 * bind requires both children.
 */
package app.ui.binding;

import pl.brilevio.brilevio.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

public final class IconTitleBinding {
  private final RelativeLayout rootView;

  public final TextView titleView;

  public final FrameLayout iconFrame;

  private IconTitleBinding(RelativeLayout rootView, TextView titleView,
      FrameLayout iconFrame) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.iconFrame = iconFrame;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static IconTitleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.layout_icon_title_binding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static IconTitleBinding bind(View rootView) {
    int id;
    // If a lookup fails, id keeps the id just searched, and the exception names it. title_view is
    // checked before icon_frame.
    missingId: {
      id = R.id.title_view;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.icon_frame;
      FrameLayout iconFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (iconFrame == null) {
        break missingId;
      }

      return new IconTitleBinding((RelativeLayout) rootView, titleView, iconFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
