/*
 * Binds an image-only coupon into an image view holder: loading state, name, code as links and
 * image, then marks the tracker highlighted and finished.
 */
package app.screen;

import android.content.Context;

import androidx.annotation.NonNull;

import app.coupon.ImageOnlyCoupon;
import app.notification.FragmentHost;
import app.ui.dialog.DialogPresenter;

import holders.ImageViewHolder;

import ui.cell.CellListener;

public class TextPresenter extends DialogPresenter {
    @Override
    public void bindData() {
        final ImageOnlyCoupon coupon = (ImageOnlyCoupon) getCallbacks();
        final ImageViewHolder holder = (ImageViewHolder) getView();
        holder.showLoading();
        holder.bindDescription(coupon.getName());
        holder.bindLinks(coupon.getCode());
        // The result of bindImage is ignored here, so a failed image bind shows no alert.
        holder.bindImage(coupon.getImage());
        getTracker().setHighlighted(true);
        getTracker().onFinished();
    }

    public TextPresenter(Context context, FragmentHost fragmentHost, CellListener cellListener, @NonNull ImageOnlyCoupon callbacks, @NonNull ImageViewHolder view) {
        super(context, fragmentHost, cellListener, callbacks, view);
    }
}
