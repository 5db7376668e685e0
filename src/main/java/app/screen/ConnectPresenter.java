/*
 * Binds an image item into an image view holder in a dialog. It shows loading, sets the item name
 * as the description and binds its image. If the image bind fails, it tells the user, then marks
 * the tracker finished and highlighted.
 */
package app.screen;

import android.content.Context;

import androidx.annotation.NonNull;

import app.feed.models.ImageItem;
import app.notification.FragmentHost;
import app.ui.alerts.AlertHelper;
import app.ui.dialog.DialogPresenter;

import holders.ImageViewHolder;

import pl.brilevio.brilevio.R;

import ui.cell.CellListener;

public class ConnectPresenter extends DialogPresenter {

    public ConnectPresenter(Context context, FragmentHost fragmentHost, CellListener cellListener, @NonNull ImageItem callbacks, @NonNull ImageViewHolder view) {
        super(context, fragmentHost, cellListener, callbacks, view);
    }

    @Override
    public void bindData() {
        ((ImageViewHolder) getView()).showLoading();
        final ImageItem coupon = (ImageItem) getCallbacks();
        ((ImageViewHolder) getView()).bindDescription(coupon.getName());
        // bindImage returns false when the image could not be bound; an error alert then appears
        // on the hosting fragment's activity, but the tracker is still updated.
        if (!((ImageViewHolder) getView()).bindImage(coupon.getImage())) {
            AlertHelper.showErrorMessage(
                    getContext().getString(R.string.couponika_failed_during_image_loading),
                    getNavigator().getFragment().getActivity()
            );
        }
        getTracker().onFinished();
        getTracker().setHighlighted(true);
    }
}
