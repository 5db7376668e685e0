/*
 * Wraps a LinearLayout whose children include a title TextView and four ForegroundTextView labels,
 * and gives callers a typed field for each. bind resolves the five children in a fixed order and
 * returns the binding only if every one is found. getRoot exposes the root it was bound to.
 */
package app.ui.binding;

import pl.brilevio.brilevio.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.commit451.foregroundviews.ForegroundTextView;

public final class ForegroundLabelsBinding
{

    public final ForegroundTextView labelFirst;
    public final ForegroundTextView labelFourth;
    public final ForegroundTextView labelSecond;
    public final ForegroundTextView labelThird;
    private final LinearLayout rootView;
    public final TextView titleText;

    private ForegroundLabelsBinding(LinearLayout linearlayout, TextView textview, ForegroundTextView foregroundtextview, ForegroundTextView foregroundtextview1, ForegroundTextView foregroundtextview2, ForegroundTextView foregroundtextview3)
    {
        rootView = linearlayout;
        titleText = textview;
        labelFirst = foregroundtextview;
        labelSecond = foregroundtextview1;
        labelThird = foregroundtextview2;
        labelFourth = foregroundtextview3;
    }

    public static ForegroundLabelsBinding bind(View view)
    {
        // Each nested lookup first stores its ID in i, so the message built below names exactly
        // the view whose lookup failed. The lookups stop at the first null, and the later children
        // are never checked.
        int i = R.id.id_foreground_labels_binding;
        TextView textview = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.id_foreground_labels_binding);
        if(textview != null)
        {
            i = R.id.id_foreground_labels_binding_2;
            ForegroundTextView foregroundtextview = (ForegroundTextView)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.id_foreground_labels_binding_2);
            if(foregroundtextview != null)
            {
                i = R.id.id_foreground_labels_binding_3;
                ForegroundTextView foregroundtextview1 = (ForegroundTextView)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.id_foreground_labels_binding_3);
                if(foregroundtextview1 != null)
                {
                    i = R.id.id_foreground_labels_binding_4;
                    ForegroundTextView foregroundtextview2 = (ForegroundTextView)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.id_foreground_labels_binding_4);
                    if(foregroundtextview2 != null)
                    {
                        i = R.id.id_foreground_labels_binding_5;
                        ForegroundTextView foregroundtextview3 = (ForegroundTextView)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.id_foreground_labels_binding_5);
                        if(foregroundtextview3 != null)
                        {
                            // The root is cast to LinearLayout, so a root of another type throws
                            // ClassCastException rather than the NullPointerException used for
                            // missing children.
                            return new ForegroundLabelsBinding((LinearLayout)view, textview, foregroundtextview, foregroundtextview1, foregroundtextview2, foregroundtextview3);
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null. getResourceName turns the numeric ID
        // into its resource name for the message; for example, a missing third label yields the
        // name of id_foreground_labels_binding_4.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Returns the same view object that was passed to bind.
     */
    public LinearLayout getRoot()
    {
        return rootView;
    }
}
