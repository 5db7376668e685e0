package imagerequests;

import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import app.util.SizeWaiter;
import pl.brilevio.brilevio.model.data.Image;

/**
 * Loads an image into its view once the view's size is known, resized to that size and centred
 * inside it.
 */
public class ImageRequest2 implements SizeWaiter.SizeCallback {
    private final Image image;

    public ImageRequest2(Image image) {
        this.image = image;
    }

    @Override
    public void onSized(ImageView view, int width, int height) {
        if (image == null || image.getUrl() == null) {
            return;
        }
        Picasso.get().load(image.getUrl()).resize(width, height).centerInside().into(view);
    }
}
