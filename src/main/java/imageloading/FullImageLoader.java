package imageloading;

import android.content.Context;

import com.squareup.picasso.RequestCreator;

/**
 * Shows the whole picture: scaled down, keeping its proportions, until it fits inside the box.
 */
public class FullImageLoader extends ImageLoader {

    public FullImageLoader(Context context, String url, int fitWidth, int fitHeight, Callback callback) {
        super(context, url, fitWidth, fitHeight, callback);
    }

    @Override
    protected RequestCreator fit(RequestCreator request, int width, int height) {
        return request.resize(width, height).centerInside().onlyScaleDown();
    }
}
