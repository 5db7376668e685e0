/*
 * Binds a LinearLayout root that must contain a child with ID imageview and exposes that
 * ImageView; a missing child raises a NullPointerException naming the ID.
 */
package app.ui.binding;

import pl.brilevio.brilevio.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

public final class ImageLayoutBinding
{

    public final ImageView imageView;
    private final LinearLayout rootView;

    private ImageLayoutBinding(LinearLayout linearlayout, ImageView imageview)
    {
        rootView = linearlayout;
        imageView = imageview;
    }

    public static ImageLayoutBinding bind(View view)
    {
        ImageView imageview = (ImageView)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.imageview);
        if(imageview == null)
        {
            String resourceName = view.getResources().getResourceName(R.id.imageview);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else
        {
            // The root is cast without a check, so a root that is not a LinearLayout throws
            // ClassCastException.
            return new ImageLayoutBinding((LinearLayout)view, imageview);
        }
    }
}
