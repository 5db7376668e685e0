/*
 * Binds a Toolbar root with a title TextView and a subtitle TextView. bind requires both children,
 * reports the first missing one by resource name, and exposes the root itself as the toolbar
 * field.
 */
package app.ui.binding;

import pl.brilevio.brilevio.R;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarTextBinding
{

    private final Toolbar rootView;
    public final TextView subtitleText;
    public final Toolbar toolbar;
    public final TextView titleText;

    private ToolbarTextBinding(Toolbar toolbar1, TextView textview, TextView textview1, Toolbar toolbar2)
    {
        rootView = toolbar1;
        titleText = textview;
        subtitleText = textview1;
        toolbar = toolbar2;
    }

    public static ToolbarTextBinding bind(View view)
    {
        // i holds the ID currently being looked up, so a missing subtitle leaves
        // id_toolbar_text_binding_2 in i for the message.
        int i = R.id.id_toolbar_text_binding;
        TextView textview = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.id_toolbar_text_binding);
        if(textview != null)
        {
            i = R.id.id_toolbar_text_binding_2;
            TextView textview1 = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.id_toolbar_text_binding_2);
            if(textview1 != null)
            {
                // The root view fills both the private root and the public toolbar field, and the
                // cast throws ClassCastException if it is not a Toolbar.
                return new ToolbarTextBinding((Toolbar)view, textview, textview1, (Toolbar)view);
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
