package app.image;

import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import app.util.SizeWaiter;
import pl.brilevio.brilevio.model.data.Image;

/**
 * Loads a feed card's image so it fills its view: resized to the view's size once known and
 * cropped to the centre.
 */
public class FullImageRequest implements SizeWaiter.SizeCallback {
    private final Image image;

    public FullImageRequest(Image image) {
        this.image = image;
    }

    @Override
    public void onSized(ImageView view, int width, int height) {
        if (image == null || image.getUrl() == null) {
            return;
        }
        Picasso.get().load(image.getUrl()).resize(width, height).centerCrop().into(view);
    }
}
