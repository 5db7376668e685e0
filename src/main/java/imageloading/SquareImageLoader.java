package imageloading;

import android.content.Context;

import com.squareup.picasso.RequestCreator;

/**
 * Crops the picture to a square around its middle, as large as the smaller side of the box.
 */
public class SquareImageLoader extends ImageLoader {

    public SquareImageLoader(Context context, String url, int fitWidth, int fitHeight, Callback callback) {
        super(context, url, fitWidth, fitHeight, callback);
    }

    @Override
    protected RequestCreator fit(RequestCreator request, int width, int height) {
        int side = Math.min(width, height);
        return request.resize(side, side).centerCrop();
    }
}
