/*
 * Wraps a single ImageView found under a root view. bind resolves it by id or throws with the
 * missing id's name, and inflate adds the item layout to a non-null parent and binds that parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBindings;

import app.resources.ImageResourceIds;
import app.resources.LayoutIds;

public final class ItemImageBinding {

    private final View rootView;

    public final ImageView image;

    private ItemImageBinding(View view, ImageView imageView) {
        this.rootView = view;
        this.image = imageView;
    }

    public static ItemImageBinding bind(View view) {
        int i = ImageResourceIds.image;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            return new ItemImageBinding(view, imageView);
        }
        // Reached only when the image view is absent; the message carries its resource name.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ItemImageBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The layout is attached to parent, so parent is the root that bind searches.
        inflater.inflate(LayoutIds.itemLayout, parent);
        return bind(parent);
    }
}
