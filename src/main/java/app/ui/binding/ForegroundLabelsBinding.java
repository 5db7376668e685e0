package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.commit451.foregroundviews.ForegroundTextView;

/**
 * Binds a LinearLayout holding a title and four ForegroundTextView labels. The layout must declare
 * that class, or the casts in bind fail.
 */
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
        // Lookups run title first, then the labels in order. i always holds the ID being tried, so
        // the message names the first one missing.
        int i = 2131362410;
        TextView textview = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362410);
        if(textview != null)
        {
            i = 2131362862;
            ForegroundTextView foregroundtextview = (ForegroundTextView)androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362862);
            if(foregroundtextview != null)
            {
                i = 2131362868;
                ForegroundTextView foregroundtextview1 = (ForegroundTextView)androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362868);
                if(foregroundtextview1 != null)
                {
                    i = 2131362873;
                    ForegroundTextView foregroundtextview2 = (ForegroundTextView)androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362873);
                    if(foregroundtextview2 != null)
                    {
                        i = 2131362901;
                        ForegroundTextView foregroundtextview3 = (ForegroundTextView)androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362901);
                        if(foregroundtextview3 != null)
                        {
                            return new ForegroundLabelsBinding((LinearLayout)view, textview, foregroundtextview, foregroundtextview1, foregroundtextview2, foregroundtextview3);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Returns the LinearLayout passed to bind. rootView is private, so this is the only access to
     * it.
     */
    public LinearLayout getRoot()
    {
        return rootView;
    }
}
