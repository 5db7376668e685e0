package app.image;

import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import app.util.SizeWaiter;

/**
 * Loads an image by its URL into its view once the view's size is known, resized to that size
 * and centred inside it (imagerequests.ImageRequest2 does the same for an Image).
 */
public class ImageRequest implements SizeWaiter.SizeCallback {
    private final String url;

    public ImageRequest(String url) {
        this.url = url;
    }

    @Override
    public void onSized(ImageView view, int width, int height) {
        if (url == null || url.isEmpty()) {
            return;
        }
        Picasso.get().load(url).resize(width, height).centerInside().into(view);
    }
}
