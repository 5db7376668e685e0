/*
 * Binds a Toolbar root that must contain a child with ID textview. The root is stored both as the
 * private root and as the public toolbar field.
 */
package app.ui.binding;

import pl.brilevio.brilevio.R;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarHeaderBinding
{

    private final Toolbar rootView;
    public final Toolbar toolbar;
    public final TextView titleText;

    private ToolbarHeaderBinding(Toolbar toolbar1, TextView textview, Toolbar toolbar2)
    {
        rootView = toolbar1;
        titleText = textview;
        toolbar = toolbar2;
    }

    public static ToolbarHeaderBinding bind(View view)
    {
        TextView textview = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.textview);
        if(textview == null)
        {
            String resourceName = view.getResources().getResourceName(R.id.textview);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else
        {
            // Passing the same view twice makes toolbar and the root one object; a root that is
            // not a Toolbar throws ClassCastException.
            return new ToolbarHeaderBinding((Toolbar)view, textview, (Toolbar)view);
        }
    }
}
