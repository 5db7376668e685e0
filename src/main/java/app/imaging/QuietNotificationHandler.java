package app.imaging;

import android.net.Uri;

import com.squareup.picasso.Picasso;

import logging.AppLogger;

/**
 * Picasso's listener for failed image loads: a failure only goes to the debug log. Image views
 * show their placeholder or error drawable, and no crash report is made for a missing picture.
 */
public class QuietNotificationHandler implements Picasso.Listener {

    @Override
    public void onImageLoadFailed(Picasso picasso, Uri uri, Exception exception) {
        AppLogger.logDebug("Image load failed: %s (%s)", uri, exception);
    }
}
