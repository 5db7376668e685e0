/*
 * Binds a card rooted at a RelativeLayout holding a LoadingButton from a third-party widget
 * library and two FrameLayouts. inflate hands the new root to bind. bind looks up loading_button,
 * left_frame and right_frame in that order and throws, naming the first one that is absent.
 */
package app.ui.binding;

import pl.brilevio.brilevio.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.dx.dxloadingbutton.widget.LoadingButton;

import androidx.viewbinding.ViewBindings;

public final class LoadingCardBinding {
  private final RelativeLayout rootView;

  public final LoadingButton loadingButton;

  public final FrameLayout leftFrame;

  public final FrameLayout rightFrame;

  private LoadingCardBinding(RelativeLayout rootView,
      LoadingButton loadingButton, FrameLayout leftFrame,
      FrameLayout rightFrame) {
    this.rootView = rootView;
    this.loadingButton = loadingButton;
    this.leftFrame = leftFrame;
    this.rightFrame = rightFrame;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static LoadingCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the manual addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_loading_card_binding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LoadingCardBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.loading_button;
      // Throws ClassCastException if the layout has a different view type under loading_button.
      LoadingButton loadingButton = (LoadingButton) ViewBindings.findChildViewById(rootView, id);
      if (loadingButton == null) {
        break missingId;
      }

      id = R.id.left_frame;
      FrameLayout leftFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (leftFrame == null) {
        break missingId;
      }

      id = R.id.right_frame;
      FrameLayout rightFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (rightFrame == null) {
        break missingId;
      }

      // The root is cast only once all three children are found.
      return new LoadingCardBinding((RelativeLayout) rootView, loadingButton, leftFrame,
          rightFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
