/*
 * Offer that shows an image made once from the Qpon2 URL when it is built, and keeps its code on
 * the source object.
 */
package app.coupon;

import app.catalog.Qpon2;
import app.feed.models.Offer;

import pl.brilevio.brilevio.model.data.Image;

public class ImageOnlyCoupon extends Offer implements CodeProvider {

    private Image image;

    public ImageOnlyCoupon(Qpon2 qpon) {
        super(qpon);
        image = Image.fromUrl(qpon.getUrl());
    }

    @Override
    public String getCode() {
        return getSource().getCode();
    }

    @Override
    public void setCode(String code) {
        getSource().setCode(code);
    }

    /**
     * Enabled only while no code is set; any non-null code, even an empty one, disables it.
     */
    @Override
    public boolean isEnabled() {
        return getCode() == null;
    }

    public Image getImage() {
        return image;
    }
}
