package offer;

import android.text.TextUtils;

import app.catalog.Qpon2;
import app.coupon.CodeCoupon;
import app.coupon.OnlineCoupon;
import app.feed.models.Offer;

/**
 * Wraps an offer's qpon in the coupon model its use data calls for: an online coupon when it has a
 * shop address (url) but no code, a code coupon otherwise.
 */
final class OfferCoupons {
    private OfferCoupons() {
    }

    static Offer of(Qpon2 qpon) {
        if (qpon == null) {
            return null;
        }
        if (TextUtils.isEmpty(qpon.getCode()) && !TextUtils.isEmpty(qpon.getUrl())) {
            return new OnlineCoupon(qpon);
        }
        return new CodeCoupon(qpon);
    }
}
