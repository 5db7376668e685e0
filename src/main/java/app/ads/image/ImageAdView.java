/*
 * Screen side of an image ad: draws the image and receives presenter callbacks.
 */
package app.ads.image;

import pl.brilevio.adserver.adservercommunication.communication.data.Image;

public interface ImageAdView {
    void showImage(Image adImage);

    void setPresenter(ImageAdActions actions);
}
