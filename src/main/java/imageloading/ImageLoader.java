package imageloading;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.IOException;

import logging.ErrorLogger;

/**
 * Loads a picture off the main thread through the app's Picasso, fitted into a box of
 * fitWidth x fitHeight pixels, and hands it to the callback on the main thread: the bitmap, or
 * null when the address is empty, the box has no size or the load failed. Subclasses say how the
 * picture is fitted. The context callers pass is not kept: Picasso.get() already holds the
 * application context.
 */
public abstract class ImageLoader extends AsyncTask<Void, Void, Bitmap> {

    public interface Callback {
        void onImageLoaded(Bitmap bitmap);
    }

    private final String url;
    private final int fitWidth;
    private final int fitHeight;
    private final Callback callback;

    protected ImageLoader(Context context, String url, int fitWidth, int fitHeight, Callback callback) {
        this.url = url;
        this.fitWidth = fitWidth;
        this.fitHeight = fitHeight;
        this.callback = callback;
    }

    /**
     * Sets how the request is scaled into the box.
     */
    protected abstract RequestCreator fit(RequestCreator request, int width, int height);

    /**
     * A last step on the loaded bitmap; the default keeps it as it is.
     */
    protected Bitmap adjust(Bitmap bitmap, int width, int height) {
        return bitmap;
    }

    @Override
    protected Bitmap doInBackground(Void... params) {
        if (TextUtils.isEmpty(url) || fitWidth < 1 || fitHeight < 1) {
            return null;
        }
        try {
            Bitmap bitmap = fit(Picasso.get().load(url), fitWidth, fitHeight).get();
            return bitmap == null ? null : adjust(bitmap, fitWidth, fitHeight);
        } catch (IOException | RuntimeException e) {
            ErrorLogger.log(e);
            return null;
        }
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        callback.onImageLoaded(bitmap);
    }
}
