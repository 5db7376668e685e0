/*
 * Offer built from a Qpon2; its code is read from and stored on the object returned by
 * getSource().
 */
package app.coupon;

import app.catalog.Qpon2;
import app.feed.models.Offer;

public class CodeCoupon extends Offer implements CodeProvider {
    public CodeCoupon(Qpon2 qpon) {
        super(qpon);
    }

    @Override
    public String getCode() {
        return getSource().getCode();
    }

    @Override
    public void setCode(String code) {
        getSource().setCode(code);
    }
}
