/*
 * Image holder that shows the picture in a square FixedRatioImageView and hands loading to
 * ImageLoadTracker.
 */
package app.feed4;

import pl.brilevio.brilevio.R;
import android.view.View;

import imagerequests.ImageRequest2;
import views.ViewUtils;
import app.util.view.ImageLoadTracker;

import pl.brilevio.brilevio.model.data.Image;
import pl.brilevio.brilevio.view.FixedRatioImageView;

public class FixedRatioImageHolder extends BaseImageHolder {

    public FixedRatioImageView imageView;

    public FixedRatioImageHolder(View view) {
        super(view);
        imageView = view.findViewById(R.id.image_view);
    }

    @Override
    public void bindImage(Image image) {
        // A null image collapses the view with GONE. Otherwise the view is made visible again,
        // because a recycled holder may have been hidden by an earlier null bind.
        if (image != null) {
            ViewUtils.setVisible(imageView);
            imageView.setAspectRatio(1.0F);
            ImageLoadTracker.getInstance().load(imageView, new ImageRequest2(image));
        } else {
            ViewUtils.setGone(imageView);
        }
    }
}
