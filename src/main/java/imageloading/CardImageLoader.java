package imageloading;

import android.content.Context;

import com.squareup.picasso.RequestCreator;

/**
 * Fills the whole box: the picture is scaled to cover it and cropped around its middle.
 */
public class CardImageLoader extends ImageLoader {

    public CardImageLoader(Context context, String url, int fitWidth, int fitHeight, Callback callback) {
        super(context, url, fitWidth, fitHeight, callback);
    }

    @Override
    protected RequestCreator fit(RequestCreator request, int width, int height) {
        return request.resize(width, height).centerCrop();
    }
}
