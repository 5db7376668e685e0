/*
 * Binds a row rooted at a RelativeLayout that holds one button and two text views. inflate creates
 * the row and passes its root to bind. bind finds the three children in a fixed order and throws
 * rather than return a partial binding.
 */
package app.ui.binding;

import pl.brilevio.brilevio.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

public final class ButtonRowBinding {
  private final RelativeLayout rootView;

  public final Button actionButton;

  public final TextView primaryText;

  public final TextView secondaryText;

  private ButtonRowBinding(RelativeLayout rootView, Button actionButton,
      TextView primaryText, TextView secondaryText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ButtonRowBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand, so parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_button_row_binding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ButtonRowBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.action_button_2;
      Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // subtitle_view_5 and price_view are also read by ActionCardBinding. Lookups stay inside the
      // given rootView, so each binding gets the views of its own tree. Here they fill primaryText
      // and secondaryText.
      id = R.id.subtitle_view_5;
      TextView primaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.price_view;
      TextView secondaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      return new ButtonRowBinding((RelativeLayout) rootView, actionButton, primaryText,
          secondaryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
