package imageloading;

import android.content.Context;
import android.graphics.Bitmap;

import com.squareup.picasso.RequestCreator;

/**
 * Scales the picture to the box's width, keeping its proportions; a picture taller than the box
 * is cut to the box's height around its middle.
 */
public class BannerImageLoader extends ImageLoader {

    public BannerImageLoader(Context context, String url, int fitWidth, int fitHeight, Callback callback) {
        super(context, url, fitWidth, fitHeight, callback);
    }

    @Override
    protected RequestCreator fit(RequestCreator request, int width, int height) {
        return request.resize(width, 0);
    }

    @Override
    protected Bitmap adjust(Bitmap bitmap, int width, int height) {
        if (bitmap.getHeight() <= height) {
            return bitmap;
        }
        return Bitmap.createBitmap(bitmap, 0, (bitmap.getHeight() - height) / 2, bitmap.getWidth(), height);
    }
}
