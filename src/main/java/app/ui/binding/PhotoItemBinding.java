/*
 * Binds a LinearLayout-rooted item holding a FrameLayout and an included overlay bound through
 * ToolbarTextBinding. The root doubles as contentLayout, so rootView and contentLayout are one
 * object. bind requires content_view and overlay, and the one-argument inflate creates the item
 * without a parent.
 */
package app.ui.binding;

import pl.brilevio.brilevio.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

public final class PhotoItemBinding {
  private final LinearLayout rootView;

  public final LinearLayout contentLayout;

  public final FrameLayout frameContainer;

  public final ToolbarTextBinding overlay;

  private PhotoItemBinding(LinearLayout rootView, LinearLayout contentLayout,
      FrameLayout frameContainer, ToolbarTextBinding overlay) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.frameContainer = frameContainer;
    this.overlay = overlay;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static PhotoItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PhotoItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, because it is attached by hand.
    View root = inflater.inflate(R.layout.layout_photo_item_binding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PhotoItemBinding bind(View rootView) {
    // Cast before any lookup, so a root of the wrong type fails with ClassCastException before any
    // child is checked.
    LinearLayout contentLayout = (LinearLayout) rootView;
    int id;
    missingId: {
      // The FrameLayout under content_view is stored as frameContainer.
      id = R.id.content_view;
      FrameLayout frameContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }
      // The overlay is bound as its own subtree, and any failure inside that bind propagates
      // unchanged.
      ToolbarTextBinding binding_overlay = ToolbarTextBinding.bind(overlay);

      return new PhotoItemBinding(contentLayout, contentLayout, frameContainer,
          binding_overlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
