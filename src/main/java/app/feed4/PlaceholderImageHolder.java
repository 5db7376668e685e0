/*
 * Unlike its parent, this holder never hides the image view, so rows keep the same square slot
 * whether or not an image exists.
 */
package app.feed4;

import android.view.View;

import views.ViewUtils;

import pl.brilevio.brilevio.model.data.Image;

public class PlaceholderImageHolder extends OverlayImageHolder {

    public PlaceholderImageHolder(View view) {
        super(view);
    }

    @Override
    public void bindImage(Image image) {
        if (image != null) {
            super.bindImage(image);
        } else {
            // Keeps an empty square in place of the missing image
            imageView.setAspectRatio(1.0F);
            // Clearing the drawable stops a reused holder from still showing the previous row's
            // image.
            imageView.setImageDrawable(null);
            ViewUtils.setVisible(imageView);
        }
    }
}
