/*
 * Holds typed references to the views of a dialog layout: bind checks that a button and two text
 * views exist under a RelativeLayout root. If one is absent, it fails with a message naming the
 * first missing view.
 */
package app.ui.binding;

import pl.brilevio.brilevio.R;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class ActionDialogBinding
{

    private final RelativeLayout rootView;
    public final Button confirmButton;
    public final TextView messageText;
    public final TextView titleText;

    private ActionDialogBinding(RelativeLayout relativelayout, Button button, TextView textview, TextView textview1)
    {
        rootView = relativelayout;
        confirmButton = button;
        titleText = textview;
        messageText = textview1;
    }

    public static ActionDialogBinding bind(View view)
    {
        // i is updated before each lookup, so when a lookup returns null it still holds the ID of
        // that missing view. For example, if the first TextView is absent, i is
        // id_action_dialog_binding_2 and the exception names it.
        int i = R.id.id_action_dialog_binding;
        Button button = (Button)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.id_action_dialog_binding);
        if(button != null)
        {
            i = R.id.id_action_dialog_binding_2;
            TextView textview = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.id_action_dialog_binding_2);
            if(textview != null)
            {
                i = R.id.id_action_dialog_binding_3;
                TextView textview1 = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.id_action_dialog_binding_3);
                if(textview1 != null)
                {
                    // The cast throws ClassCastException if the root is not a RelativeLayout.
                    return new ActionDialogBinding((RelativeLayout)view, button, textview, textview1);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
