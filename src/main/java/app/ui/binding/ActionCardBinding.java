/*
 * Gives typed access to the seven required child views of an action card whose root is a
 * FrameLayout. inflate creates the layout and passes its root to bind. bind looks up each child by
 * id in a fixed order and either returns a holder with all fields set or throws naming the first
 * id it could not find. The fields are final and set once, so a binding always refers to the views
 * that existed when bind ran.
 */
package app.ui.binding;

import pl.brilevio.brilevio.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import pl.brilevio.brilevio.view.views.NinePatchWidthScaleImageView;

import androidx.viewbinding.ViewBindings;

public final class ActionCardBinding {
  /**
   * Kept private; callers reach it through getRoot.
   */
  private final FrameLayout rootView;

  public final Button leftButton;

  public final Button rightButton;

  public final NinePatchWidthScaleImageView backgroundImage;

  public final ImageView iconView;

  public final TextView titleView;

  public final TextView subtitleView;

  public final TextView captionView;

  private ActionCardBinding(FrameLayout rootView, Button leftButton,
      Button rightButton, NinePatchWidthScaleImageView backgroundImage,
      ImageView iconView, TextView titleView, TextView subtitleView,
      TextView captionView) {
    this.rootView = rootView;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.backgroundImage = backgroundImage;
    this.iconView = iconView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.captionView = captionView;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActionCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The layout is inflated detached, taking
    // layout params from parent if one is given, and is added by hand below. So parent must be
    // non-null whenever attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.layout_action_card_binding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActionCardBinding bind(View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block while id still holds the id being searched.
    // The code after the block uses it to name the missing view. Lookups run top to bottom, so if
    // both buttons are missing, only left_button is reported.
    missingId: {
      id = R.id.left_button;
      Button leftButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.right_button;
      Button rightButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.background_image;
      NinePatchWidthScaleImageView backgroundImage =
          (NinePatchWidthScaleImageView) ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.title_view_7;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.subtitle_view_5;
      TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      // The view under price_view fills captionView, so search the layout by the id, not by the
      // field name.
      id = R.id.price_view;
      TextView captionView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (captionView == null) {
        break missingId;
      }

      // The root is cast only after every child is found. A root of another type therefore fails
      // with ClassCastException, not with the missing-id error.
      return new ActionCardBinding((FrameLayout) rootView, leftButton, rightButton, backgroundImage,
          iconView, titleView, subtitleView, captionView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
