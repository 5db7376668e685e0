/*
 * Binds a LinearLayout panel containing a ProgressWheel and a message text view, with the root
 * also exposed as contentLayout. inflate creates the panel and calls bind. StubHolderBinding calls
 * bind directly on the panel included in its own layout.
 */
package app.ui.binding;

import pl.brilevio.brilevio.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pnikosis.materialishprogress.ProgressWheel;

import androidx.viewbinding.ViewBindings;

public final class ProgressPanelBinding {
  private final LinearLayout rootView;

  public final LinearLayout contentLayout;

  public final ProgressWheel progressWheel;

  public final TextView messageView;

  private ProgressPanelBinding(LinearLayout rootView,
      LinearLayout contentLayout, ProgressWheel progressWheel,
      TextView messageView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.progressWheel = progressWheel;
    this.messageView = messageView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ProgressPanelBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_progress_panel_binding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProgressPanelBinding bind(View rootView) {
    // The root is cast before the lookups, so a root that is not a LinearLayout fails with
    // ClassCastException first.
    LinearLayout contentLayout = (LinearLayout) rootView;
    int id;
    missingId: {
      // The wheel is checked before message_view_2, so if both are missing only progress_wheel_2
      // is reported.
      id = R.id.progress_wheel_2;
      ProgressWheel progressWheel = (ProgressWheel) ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      id = R.id.message_view_2;
      TextView messageView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      return new ProgressPanelBinding(contentLayout, contentLayout, progressWheel,
          messageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
