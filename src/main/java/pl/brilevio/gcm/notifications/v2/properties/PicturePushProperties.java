/*
 * Adds a big-picture style to the base notification when the payload image can be downloaded. It
 * sizes the image from a dimension resource, builds a resized URL, and fetches the bitmap through
 * Picasso. The picture is attached with the title and sub text; if any step fails, the
 * notification is built without it.
 */
package pl.brilevio.gcm.notifications.v2.properties;

import pl.brilevio.brilevio.R;
import app.util.ExternalLinkOpener;

import app.util.Dimensions;

import app.util.view.ImageSizeTransformation;

import logging.AppLogger;

import android.app.PendingIntent;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;

import androidx.annotation.Keep;
import androidx.core.app.NotificationCompat;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.squareup.picasso.Picasso;

import pl.brilevio.api.data.Image;

/**
 * Push properties that add a big picture to the notification when the image can be fetched.
 */
@Keep
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class PicturePushProperties extends SimplePushProperties
{
    @SerializedName("image")
    @JsonField(name = "image")
    Image image;

    /**
     * Picasso's synchronous get blocks until the download ends and throws on the main thread, so
     * this must run on a background thread. Any exception, including one from a null image, is
     * logged and gives a null bitmap.
     */
    private Bitmap fetchBitmapForNotification(Context context)
    {
        try {
            Resources resources = context.getResources();
            int bigPictureWidth = resources.getDimensionPixelSize(R.dimen.push_big_picture_width);
            ImageSizeTransformation imageSizeTransform = ImageSizeTransformation.byHeight(bigPictureWidth);
            // The image's own width and height go through the size transformation to get the
            // dimensions passed to buildResizedUrl.
            Dimensions dimensions = imageSizeTransform.calculate(image.getWidth(), image.getHeight());
            String resizedImageUrl = ExternalLinkOpener.buildResizedUrl(image.getUrl(), dimensions.getWidth(), dimensions.getHeight());
            return Picasso.get().load(resizedImageUrl).get();
        } catch (Exception e) {
            AppLogger.logException(e);
        }
        return null;
    }

    @Override
    public NotificationCompat.Builder createNotification(Context context, int notificationId, String group, PendingIntent intent)
    {
        Bitmap bitmap = fetchBitmapForNotification(context);
        NotificationCompat.Builder builder = super.createNotification(context, notificationId, group, intent);
        // A null bitmap leaves the builder as the base class made it, so a failed download still
        // gives a plain notification.
        if(bitmap != null)
        {
            NotificationCompat.BigPictureStyle bigPicture = new NotificationCompat.BigPictureStyle();
            // The expanded picture view shows the title and uses the sub text as its summary line.
            bigPicture.setBigContentTitle(getTitle());
            bigPicture.setSummaryText(getSubText());
            bigPicture.bigPicture(bitmap);
            builder.setStyle(bigPicture);
        }
        return builder;
    }

    public Image getImage() {
        return image;
    }
}
