/*
 * Binds a FrameLayout that holds a ViewStub and an included progress panel, bound through
 * ProgressPanelBinding. inflate creates the layout and calls bind. bind finds view_stub, then
 * progress_panel, and binds the panel in place, throwing on the first id missing.
 */
package app.ui.binding;

import pl.brilevio.brilevio.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBindings;

public final class StubHolderBinding {
  private final FrameLayout rootView;

  public final ViewStub viewStub;

  public final ProgressPanelBinding progressPanel;

  private StubHolderBinding(FrameLayout rootView, ViewStub viewStub,
      ProgressPanelBinding progressPanel) {
    this.rootView = rootView;
    this.viewStub = viewStub;
    this.progressPanel = progressPanel;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static StubHolderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_stub_holder_binding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static StubHolderBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.view_stub;
      // A ViewStub removes itself from its parent when it is inflated, so this field keeps
      // pointing at the stub, not at the view that replaces it.
      ViewStub viewStub = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (viewStub == null) {
        break missingId;
      }

      id = R.id.progress_panel;
      View progressPanel = ViewBindings.findChildViewById(rootView, id);
      if (progressPanel == null) {
        break missingId;
      }
      // ProgressPanelBinding.bind casts the found view to LinearLayout and requires
      // progress_wheel_2 and message_view_2 inside it.
      ProgressPanelBinding binding_progressPanel = ProgressPanelBinding.bind(progressPanel);

      return new StubHolderBinding((FrameLayout) rootView, viewStub, binding_progressPanel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
