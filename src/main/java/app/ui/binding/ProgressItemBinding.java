/*
 * Binds an existing view tree whose root is a ForegroundRelativeLayout holding a ProgressWheel and
 * two text views. There is no inflate method, so callers inflate the layout themselves and pass
 * its root to bind. The root is exposed twice, through getRoot and as container.
 */
package app.ui.binding;

import pl.brilevio.brilevio.R;
import android.view.View;
import android.widget.TextView;

import com.commit451.foregroundviews.ForegroundRelativeLayout;
import com.pnikosis.materialishprogress.ProgressWheel;

import androidx.viewbinding.ViewBindings;

public final class ProgressItemBinding {
  private final ForegroundRelativeLayout rootView;

  public final ForegroundRelativeLayout container;

  public final ProgressWheel progressWheel;

  public final TextView titleView;

  public final TextView subtitleView;

  private ProgressItemBinding(ForegroundRelativeLayout rootView,
      ForegroundRelativeLayout container, ProgressWheel progressWheel,
      TextView titleView, TextView subtitleView) {
    this.rootView = rootView;
    this.container = container;
    this.progressWheel = progressWheel;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  public ForegroundRelativeLayout getRoot() {
    return rootView;
  }

  public static ProgressItemBinding bind(View rootView) {
    // Cast up front, so a root of another type fails before any child lookup.
    ForegroundRelativeLayout container = (ForegroundRelativeLayout) rootView;
    int id;
    missingId: {
      id = R.id.progress_wheel;
      ProgressWheel progressWheel = (ProgressWheel) ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      // Checked after the wheel and before subtitle_view_4; the first id that is missing is the
      // one the exception names.
      id = R.id.title_view_5;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.subtitle_view_4;
      TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      return new ProgressItemBinding(container, container, progressWheel,
          titleView, subtitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
