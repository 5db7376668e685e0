/*
 * Binds a profile header rooted at a RelativeLayout, with name, subtitle and count text views and
 * an avatar image view. inflate creates the header and passes the root to bind. bind checks
 * name_view, avatar_view, subtitle_view_3 and count_view_2 in that order. It names the first id
 * not found in a NullPointerException; otherwise it sets all four fields.
 */
package app.ui.binding;

import pl.brilevio.brilevio.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

public final class ProfileHeaderBinding {
  private final RelativeLayout rootView;

  public final TextView nameView;

  public final ImageView avatarView;

  public final TextView subtitleView;

  public final TextView countView;

  private ProfileHeaderBinding(RelativeLayout rootView, TextView nameView,
      ImageView avatarView, TextView subtitleView, TextView countView) {
    this.rootView = rootView;
    this.nameView = nameView;
    this.avatarView = avatarView;
    this.subtitleView = subtitleView;
    this.countView = countView;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ProfileHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added by hand only when attachToParent is true, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_profile_header_binding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProfileHeaderBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.name_view;
      TextView nameView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.avatar_view;
      ImageView avatarView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      // The numbered ids subtitle_view_3 and count_view_2 are specific to this layout. Renaming
      // them in the layout without updating this code makes bind throw.
      id = R.id.subtitle_view_3;
      TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.count_view_2;
      TextView countView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }

      // The root cast runs only after all four lookups succeed.
      return new ProfileHeaderBinding((RelativeLayout) rootView, nameView, avatarView, subtitleView,
          countView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
