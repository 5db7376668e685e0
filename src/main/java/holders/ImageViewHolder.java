/*
 * Link holder that shows a remote image sized to fit the available width. bindImage picks a target
 * width, derives the layout size from the image's own dimensions, applies it to the view, and
 * loads a URL built for that size through Picasso.
 */
package holders;

import app.util.ExternalLinkOpener;

import app.util.Dimensions;
import app.util.view.ImageSizeTransformation;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.squareup.picasso.Picasso;

import views.ViewUtils;

import pl.brilevio.brilevio.R;
import pl.brilevio.brilevio.model.data.Image;

public class ImageViewHolder extends LinkViewHolder {

    public ImageView imageView;

    public ImageViewHolder(View itemView) {
        super(itemView);

        imageView = itemView.findViewById(R.id.image);
    }

    public boolean bindImage(Image image) {
        // A missing image or a missing URL is logged to Crashlytics, with NPE standing for a null
        // image, then the view is hidden and false is returned.
        if (image == null || image.getUrl() == null) {
            FirebaseCrashlytics.getInstance().log("imageAfterRedemption.url = "+(image!= null ? image.getUrl() : "NPE"));
            ViewUtils.hide(imageView);
            return false;
        }

        ViewUtils.show(imageView);

        Context context = imageView.getContext();

        int width = imageView.getWidth();
        // Not measured yet: fall back to the screen width minus both side margins
        if (width < 1) {
            // Before measurement the width is zero. With a 1080 px screen and a 16 px side margin,
            // for example, the target becomes 1080 - 2 * 16 = 1048.
            width = ViewUtils.getScreenSize(context).x - (2 * context.getResources().getDimensionPixelSize(R.dimen.imageview_side_margin));
        }
        // The available width and the image's own width and height go into ImageSizeTransformation
        // to get the layout size.
        Dimensions dimensions = ImageSizeTransformation.byHeight(width)
                .calculate(image.getWidth(), image.getHeight());

        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.width = dimensions.getWidth();
        layoutParams.height = dimensions.getHeight();
        // The layout params must be set back on the view for the new size to be laid out.
        imageView.setLayoutParams(layoutParams);

        // The URL given to Picasso is built from the original URL and the same width and height
        // just written to the layout params.
        Picasso.get()
                .load(ExternalLinkOpener.resizedUrl(
                        image.getUrl(), layoutParams.width, layoutParams.height)
                ).into(imageView);

        return true;
    }
}
