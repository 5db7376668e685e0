package cells;

import android.content.Context;

import app.coupon.OnlineCoupon;
import app.ui.dialog.DialogContract;
import events.EventBus;
import items.FullItem;

/**
 * The cell of an online coupon, whose presenter (ContentPresenter) opens the shop's page.
 */
public class OnlineCouponCell extends ItemCell {
    public OnlineCouponCell(Context context, EventBus eventBus, OnlineCoupon coupon, FullItem item, DialogContract presenter, String trackingUrl) {
        super(context, eventBus, coupon, item, presenter, trackingUrl);
    }

    @Override
    public OnlineCoupon getOffer() {
        return (OnlineCoupon) super.getOffer();
    }
}
