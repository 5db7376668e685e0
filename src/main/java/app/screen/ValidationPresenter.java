/*
 * Binds a two-side coupon into an image view holder, showing its name, code links and image, then
 * marks the tracker finished and highlighted.
 */
package app.screen;

import android.content.Context;

import androidx.annotation.NonNull;

import app.coupon.TwoSideCoupon;
import app.notification.FragmentHost;
import app.ui.alerts.AlertHelper;
import app.ui.dialog.DialogPresenter;

import holders.ImageViewHolder;

import pl.brilevio.brilevio.R;

import ui.cell.CellListener;

public class ValidationPresenter extends DialogPresenter {
    @Override
    public void bindData() {
        ((ImageViewHolder) getView()).showLoading();
        final TwoSideCoupon coupon = (TwoSideCoupon) getCallbacks();
        ((ImageViewHolder) getView()).bindDescription(coupon.getName());
        // Links are bound first so their success is known when deciding about the image error.
        boolean hasLink = ((ImageViewHolder) getView()).bindLinks(coupon.getCode());
        // The alert appears only when both binds fail; for example, a coupon whose image fails but
        // whose code binds shows no alert.
        if (!((ImageViewHolder) getView()).bindImage(coupon.getImage()) && !hasLink) {
            AlertHelper.showErrorMessage(
                    getContext().getString(R.string.couponika_failed_during_image_loading),
                    getNavigator().getFragment().getActivity()
            );
        }
        getTracker().onFinished();
        getTracker().setHighlighted(true);
    }

    public ValidationPresenter(Context context, FragmentHost fragmentHost, CellListener cellListener, @NonNull TwoSideCoupon callbacks, @NonNull ImageViewHolder view) {
        super(context, fragmentHost, cellListener, callbacks, view);
    }
}
