/*
 * Binds a share layout rooted at a ScrollView. It holds a content LinearLayout, two included
 * panels bound through ActionDialogBinding and ForegroundLabelsBinding, and a SocialShareView.
 * bind walks the ids in order and binds each panel right after finding it, so a failure inside a
 * nested bind ends the walk before share_view is checked. SharePageBinding reads the same ids from
 * its own layout.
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

public final class ShareDialogBinding {
  private final ScrollView rootView;

  public final LinearLayout contentLayout;

  public final ActionDialogBinding headerPanel;

  public final ForegroundLabelsBinding footerPanel;

  public final SocialShareView shareView;

  private ShareDialogBinding(ScrollView rootView, LinearLayout contentLayout,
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

  public static ShareDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added manually, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_share_dialog_binding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ShareDialogBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.header_panel;
      // Found as a plain View and handed to ActionDialogBinding.bind, whose exceptions pass
      // through unchanged.
      View headerPanel = ViewBindings.findChildViewById(rootView, id);
      if (headerPanel == null) {
        break missingId;
      }
      ActionDialogBinding binding_headerPanel = ActionDialogBinding.bind(headerPanel);

      // footer_panel_2 is a different id from the footer_panel used by LoginFormBinding.
      id = R.id.footer_panel_2;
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

      // The ScrollView cast comes last, after every lookup and nested bind has succeeded.
      return new ShareDialogBinding((ScrollView) rootView, contentLayout, binding_headerPanel,
          binding_footerPanel, shareView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
