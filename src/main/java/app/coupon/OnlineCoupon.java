/*
 * Offer for online coupons. It needs a non-empty URL, keeps its code on the source object, and
 * supplies a red badge and the URL as its type.
 */
package app.coupon;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import app.catalog.Qpon2;
import app.feed.models.Offer;

import labels.Badge;

import pl.brilevio.brilevio.R;

public class OnlineCoupon extends Offer implements CodeProvider {

    public OnlineCoupon(Qpon2 qpon) {
        super(qpon);
        // TextUtils.isEmpty rejects both a null URL and an empty one, and the error stops
        // construction.
        if(TextUtils.isEmpty(qpon.getUrl())) {
            throw new  ExceptionInInitializerError("Online type www is empty");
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
     * Sold out only when the base offer says so and a code has been set.
     */
    @Override
    public boolean isSoldOut() {
        return super.isSoldOut() && getCode() != null;
    }

    public Badge createBadge(Context context) {
        return new Badge(Color.RED, context.getString(R.string.qpon_type_name_online));
    }

    public String getType() {
        return getSource().getUrl();
    }
}
