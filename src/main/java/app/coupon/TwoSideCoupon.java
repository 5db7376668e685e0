/*
 * Offer for two-sided coupons that carries a code, an image made from the Qpon2 URL, or both.
 */
package app.coupon;

import android.text.TextUtils;

import app.catalog.Qpon2;
import app.feed.models.Offer;

import pl.brilevio.brilevio.model.data.Image;

public class TwoSideCoupon extends Offer implements CodeProvider {

    private Image image;

    public TwoSideCoupon(Qpon2 qpon) {
        super(qpon);
        image = Image.fromUrl(qpon.getUrl());
        // At least one is required: construction fails when the code is null or empty and no image
        // was produced from the URL.
        if(TextUtils.isEmpty(qpon.getCode()) && image == null ) {
            throw new  ExceptionInInitializerError("TwoSide type code and imageAfterRedemption is empty");
        }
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
     * Same rule as the online coupon: sold out needs the base flag and a code that has been set.
     */
    @Override
    public boolean isSoldOut() {
        return super.isSoldOut() && getCode() != null;
    }

    public Image getImage() {
        return image;
    }
}
