/*
 * Binds a code coupon into a link view holder and, through configureView, makes the holder's
 * button start the PIN authorization screen for the stored user id. bindData shows loading, the
 * coupon name and its code as links, then sets the tracker highlighted and finished.
 */
package app.screen;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import app.coupon.CodeCoupon;
import app.notification.FragmentHost;
import app.ui.dialog.DialogPresenter;

import holders.BaseViewHolder;
import holders.LinkViewHolder;

import pl.brilevio.brilevio.activity.UseTypePinAuthorizationActivity;

import ui.cell.CellListener;

public class PinAuthPresenter extends DialogPresenter {

    private final long userId;

    public PinAuthPresenter(Context context, FragmentHost fragmentHost, CellListener cellListener, @NonNull CodeCoupon callbacks, @NonNull LinkViewHolder view, long userId) {
        super(context, fragmentHost, cellListener, callbacks, view);
        this.userId = userId;
    }

    @Override
    public void bindData() {
        final CodeCoupon data = (CodeCoupon) getCallbacks();
        ((LinkViewHolder) getView()).showLoading();
        ((LinkViewHolder) getView()).bindDescription(data.getName());
        ((LinkViewHolder) getView()).bindLinks(data.getCode());
        getTracker().setHighlighted(true);
        getTracker().onFinished();
    }

    /**
     * Attaches the PIN click listener through the base class's view-configuration hook.
     */
    @Override
    protected void configureView(BaseViewHolder holder) {
        bindPinAuth((LinkViewHolder) holder);
    }

    /**
     * Because this is protected, subclasses may override how the button is wired.
     */
    protected void bindPinAuth(LinkViewHolder holder) {
        holder.setOnButtonClickListener(new PinClickListener());
    }

    private class PinClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Starts the screen from the presenter's context rather than the clicked view's,
            // passing the userId fixed at construction.
            UseTypePinAuthorizationActivity.start(getContext(), userId);
        }
    }
}
