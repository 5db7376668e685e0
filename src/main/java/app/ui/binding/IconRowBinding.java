/*
 * Gives typed access to a row of four icons and a caption: bind locates the four ImageViews and
 * the TextView under any View root. inflate builds the row straight into a parent and binds
 * against that parent. A missing child ends bind with a NullPointerException that names it.
 */
package app.ui.binding;

import pl.brilevio.brilevio.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public final class IconRowBinding
{

    public final TextView captionText;
    public final ImageView iconFirst;
    public final ImageView iconFourth;
    public final ImageView iconSecond;
    public final ImageView iconThird;
    /**
     * Unlike the other bindings, the root is kept as a plain View, so bind accepts any root type
     * without a cast.
     */
    private final View rootView;

    private IconRowBinding(View view, ImageView imageview, ImageView imageview1, ImageView imageview2, ImageView imageview3, TextView textview)
    {
        rootView = view;
        iconFirst = imageview;
        iconSecond = imageview1;
        iconThird = imageview2;
        iconFourth = imageview3;
        captionText = textview;
    }

    public static IconRowBinding bind(View view)
    {
        // i tracks the ID of the lookup in progress. If the fourth icon is missing, i is
        // id_icon_row_binding_4 when the exception is built.
        int i = R.id.id_icon_row_binding;
        ImageView imageview = (ImageView)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.id_icon_row_binding);
        if(imageview != null)
        {
            i = R.id.id_icon_row_binding_2;
            ImageView imageview1 = (ImageView)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.id_icon_row_binding_2);
            if(imageview1 != null)
            {
                i = R.id.id_icon_row_binding_3;
                ImageView imageview2 = (ImageView)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.id_icon_row_binding_3);
                if(imageview2 != null)
                {
                    i = R.id.id_icon_row_binding_4;
                    ImageView imageview3 = (ImageView)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.id_icon_row_binding_4);
                    if(imageview3 != null)
                    {
                        i = R.id.id_icon_row_binding_5;
                        TextView textview = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.id_icon_row_binding_5);
                        if(textview != null)
                        {
                            return new IconRowBinding(view, imageview, imageview1, imageview2, imageview3, textview);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // Inflates the layout directly into the parent, which then serves as the root.
    public static IconRowBinding inflate(LayoutInflater layoutinflater, ViewGroup viewgroup)
    {
        // A null parent is rejected before inflating, because the binding below looks up the
        // children through the parent.
        if(viewgroup == null)
        {
            throw new NullPointerException("parent");
        } else
        {
            layoutinflater.inflate(R.layout.layout_icon_row_binding, viewgroup);
            // The returned binding's root is the parent itself, not the inflated layout.
            return bind(viewgroup);
        }
    }
}
