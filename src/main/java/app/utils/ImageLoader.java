package app.utils;

import android.text.TextUtils;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import pl.brilevio.api.data.Image;

/** Loads a remote image into an ImageView with Picasso; no url clears the view. */
public final class ImageLoader {

    private ImageLoader() {
    }

    public static void load(ImageView view, String url) {
        if (view == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            Picasso.get().cancelRequest(view);
            view.setImageDrawable(null);
            return;
        }
        Picasso.get().load(url).into(view);
    }

    /** The image's url; a missing image clears the view. */
    public static void load(ImageView view, Image image) {
        load(view, image != null ? image.getUrl() : null);
    }
}
