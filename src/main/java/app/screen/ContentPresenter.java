/*
 * Binds an online coupon into a button view holder and wires the button so a click posts two
 * favourite events for the associated item and opens the coupon's link. With no code, the holder's
 * own button setters are used; with a code, the button is shown and styled directly. In both cases
 * the links, description and tracker state are set afterwards, with highlighting turned off.
 */
package app.screen;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.coupon.OnlineCoupon;
import app.deeplink.DeepLinkOpener;
import app.notification.FragmentHost;
import app.ui.dialog.DialogPresenter;
import app.util2.StringUtils;

import events.EventBus;

import events.FavouriteRemovedEvent;
import events.FavouriteToggledEvent;

import holders.ButtonViewHolder;

import items.FullItem;

import pl.brilevio.brilevio.R;

import ui.cell.CellListener;

import views.ViewUtils;

public class ContentPresenter extends DialogPresenter {

    private EventBus eventBus;
    /**
     * Must be non-null by the time the button is clicked, since its fields fill both favourite
     * events.
     */
    private final FullItem item;

    public ContentPresenter(Context context, EventBus eventBus, FragmentHost fragmentHost, CellListener cellListener, @NonNull OnlineCoupon callbacks, FullItem item, @NonNull ButtonViewHolder view) {
        super(context, fragmentHost, cellListener, callbacks, view);
        this.eventBus = eventBus;
        this.item = item;
    }

    @Override
    public void bindData() {
        final OnlineCoupon data = (OnlineCoupon) getCallbacks();
        final ButtonViewHolder holder = (ButtonViewHolder) getView();
        final String code = data.getCode();
        // For an empty or null code, loading stops and the button is configured through the
        // holder's setters.
        if (TextUtils.isEmpty(code)) {
            holder.stopLoading();
            holder.setOnButtonClickListener(new ActionClickListener());
            holder.setButtonText(data.createBadge(getContext()).getLabel());
        } else {
            // With a code, the holder shows loading while the button is made visible and styled by
            // hand with a primary-color background and white text.
            holder.showLoading();
            ViewUtils.show(holder.button);
            holder.button.setOnClickListener(new ActionClickListener());
            holder.button.setText(data.createBadge(getContext()).getLabel());
            holder.button.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
            holder.button.setTextColor(Color.WHITE);
        }
        // bindLinks receives the code even when it is empty or null.
        holder.bindLinks(code);
        holder.bindDescription(data.getName());
        getTracker().onFinished();
        getTracker().setHighlighted(false);
    }

    private class ActionClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            final OnlineCoupon callbacks = (OnlineCoupon) getCallbacks();

            // Both events carry the same id, subtitle, title and image URL of item, and the
            // removed event is posted before the toggled one.
            eventBus.post(new FavouriteRemovedEvent(item.getId(), item.getSubtitle(), item.getTitle(), item.getImageUrl()));

            eventBus.post(new FavouriteToggledEvent(item.getId(), item.getSubtitle(), item.getTitle(), item.getImageUrl()));

            final String copiedMsg;
            // A non-empty code yields a formatted copied message for the link opener; otherwise
            // null is passed.
            if (StringUtils.isNotEmpty(callbacks.getCode())) {
                copiedMsg = getContext().getString(R.string.dialog_coupon_action_copy_copied, callbacks.getCode());
            } else {
                copiedMsg = null;
            }

            DeepLinkOpener.openLink(
                    v.getContext(),
                    callbacks.getType(),
                    copiedMsg
            );
        }
    }
}
