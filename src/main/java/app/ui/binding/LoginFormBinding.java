/*
 * Binds a login form rooted at a LinearLayout: a LoadingButton, two EditText fields and an
 * included panel with its own ToolbarHeaderBinding. bind finds the button and the fields, then the
 * panel's root view, and hands that view to ToolbarHeaderBinding.bind. The one-argument inflate
 * creates the form with no parent and does not attach it.
 */
package app.ui.binding;

import pl.brilevio.brilevio.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.dx.dxloadingbutton.widget.LoadingButton;

import androidx.viewbinding.ViewBindings;

public final class LoginFormBinding {
  private final LinearLayout rootView;

  public final LoadingButton submitButton;

  public final EditText emailField;

  public final EditText passwordField;

  public final ToolbarHeaderBinding footerPanel;

  private LoginFormBinding(LinearLayout rootView, LoadingButton submitButton,
      EditText emailField, EditText passwordField,
      ToolbarHeaderBinding footerPanel) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.emailField = emailField;
    this.passwordField = passwordField;
    this.footerPanel = footerPanel;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static LoginFormBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LoginFormBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_login_form_binding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LoginFormBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.submit_button;
      LoadingButton submitButton = (LoadingButton) ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.email_field;
      EditText emailField = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (emailField == null) {
        break missingId;
      }

      id = R.id.password_field;
      EditText passwordField = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (passwordField == null) {
        break missingId;
      }

      id = R.id.footer_panel;
      // Fetched as an untyped View; reading its contents is left to the nested binding.
      View footerPanel = ViewBindings.findChildViewById(rootView, id);
      if (footerPanel == null) {
        break missingId;
      }
      // The nested bind sees only the panel's subtree. Any exception it throws leaves this method
      // directly, not through the missing-id path below.
      ToolbarHeaderBinding binding_footerPanel = ToolbarHeaderBinding.bind(footerPanel);

      return new LoginFormBinding((LinearLayout) rootView, submitButton, emailField, passwordField,
          binding_footerPanel);
    }
    // This path reports only the four ids checked in this method.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
