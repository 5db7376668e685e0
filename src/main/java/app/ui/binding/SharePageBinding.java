/*
 * Binds a page rooted at a ScrollView with the same children and lookup order as
 * ShareDialogBinding, but inflated from layout_share_page_binding. bind finds content_layout, then
 * each included panel, binding it at once through its own binding class, and finally share_view.
 * Any missing id ends the walk with a NullPointerException naming it.
 */
package app.ui.binding;

import pl.brilevio.brilevio.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import pl.brilevio.brilevio.fragment.main.profile.share.SocialShareView;

import androidx.viewbinding.ViewBindings;

public final class SharePageBinding {
  private final ScrollView rootView;

  public final LinearLayout contentLayout;

  public final ActionDialogBinding headerPanel;

  public final ForegroundLabelsBinding footerPanel;

  public final SocialShareView shareView;

  private SharePageBinding(ScrollView rootView, LinearLayout contentLayout,
      ActionDialogBinding headerPanel, ForegroundLabelsBinding footerPanel,
      SocialShareView shareView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.headerPanel = headerPanel;
    this.footerPanel = footerPanel;
    this.shareView = shareView;
  }

  public ScrollView getRoot() {
    return rootView;
  }

  public static SharePageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.layout_share_page_binding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SharePageBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.header_panel;
      // The included header is bound through ActionDialogBinding.bind, so its own required
      // children are checked there, and its exceptions propagate unchanged.
      View headerPanel = ViewBindings.findChildViewById(rootView, id);
      if (headerPanel == null) {
        break missingId;
      }
      ActionDialogBinding binding_headerPanel = ActionDialogBinding.bind(headerPanel);

      id = R.id.footer_panel_2;
      // The footer is bound through ForegroundLabelsBinding.bind once found.
      View footerPanel = ViewBindings.findChildViewById(rootView, id);
      if (footerPanel == null) {
        break missingId;
      }
      ForegroundLabelsBinding binding_footerPanel = ForegroundLabelsBinding.bind(footerPanel);

      id = R.id.share_view;
      SocialShareView shareView = (SocialShareView) ViewBindings.findChildViewById(rootView, id);
      if (shareView == null) {
        break missingId;
      }

      // The root is cast to ScrollView only after all lookups and nested binds succeed.
      return new SharePageBinding((ScrollView) rootView, contentLayout, binding_headerPanel,
          binding_footerPanel, shareView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
