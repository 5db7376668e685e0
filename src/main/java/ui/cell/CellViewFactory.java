/*
 * Builds the cell for one feed offer inside a ContainerHolder's animated container. bindItem
 * clears the container and picks a builder by the offer's runtime type. Each builder inflates a
 * layout attached to that container and wraps it in a view holder. It then builds the matching
 * presenter with the shared context, FragmentHost and CellListener, and wraps the result in an
 * ItemCell or an OnlineCouponCell, returned as a NotificationAction.
 */
package ui.cell;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.coupon.CodeCoupon;
import app.coupon.ImageOnlyCoupon;
import app.coupon.OnlineCoupon;
import app.coupon.TwoSideCoupon;
import app.feed.models.ImageItem;
import app.feed.models.Offer;
import app.notification.FragmentHost;
import app.notification.NotificationAction;
import app.screen.ConnectPresenter;
import app.screen.ContentPresenter;
import app.screen.ImagePresenter;
import app.screen.PinAuthPresenter;
import app.screen.TextPresenter;
import app.screen.ValidationPresenter;
import blocks.ImageBlock;
import events.EventBus;
import cells.ItemCell;
import cells.OnlineCouponCell;
import holders.ButtonViewHolder;
import holders.ContainerHolder;
import holders.ImageViewHolder;
import items.FullItem;
import pl.brilevio.brilevio.R;

public class CellViewFactory {

    /**
     * These fields are shared by every presenter and cell this factory builds.
     */
    private Context context;
    private LayoutInflater inflater;
    private FragmentHost fragmentHost;
    private EventBus eventBus;

    public CellViewFactory(Context context, EventBus eventBus, FragmentHost fragmentHost) {
        this.context = context;
        this.fragmentHost = fragmentHost;
        this.eventBus = eventBus;
        // The inflater is created once from the constructor's context and reused for every cell.
        inflater = LayoutInflater.from(context);
    }

    private ItemCell createPlaceholder(final ImageItem placeholder, final CellListener callback, final ViewGroup container, FullItem fullItem) {
        // With attachToRoot true, inflate returns the container itself rather than the new layout,
        // so the holder wraps the whole container; the builders below work the same way.
        final View container_item = inflater.inflate(R.layout.style_tile, container, true);
        final ImageViewHolder container_item_0_Holder = new ImageViewHolder(container_item);
        final ConnectPresenter container_item_0_presenter = new ConnectPresenter(context, fragmentHost, callback, placeholder, container_item_0_Holder);
        // The placeholder gets a null tracking URL, and it is the only builder that takes no
        // trackingUrl.
        final ItemCell tile = new ItemCell(context, eventBus, placeholder,fullItem, container_item_0_presenter, null);
        return tile;
    }

    /**
     * Online coupons use their own layout and a ButtonViewHolder; ContentPresenter is the only
     * presenter given the EventBus and the whole FullItem.
     */
    private OnlineCouponCell createCard(OnlineCoupon coupon, CellListener callback, ViewGroup container, FullItem fullItem, String trackingUrl) {
        View container_item = inflater.inflate(R.layout.style_online_coupon, container, true);
        ButtonViewHolder container_item_0_holder = new ButtonViewHolder(container_item);
        ContentPresenter container_item_0_presenter = new ContentPresenter(context, eventBus, fragmentHost, callback, coupon, fullItem, container_item_0_holder);
        OnlineCouponCell tile = new OnlineCouponCell(context, eventBus, coupon, fullItem, container_item_0_presenter, trackingUrl);
        return tile;
    }

    /**
     * Code coupons share the coupon tile layout with createCompact but use a PinAuthPresenter,
     * which reads fullItem's id at once, so fullItem must not be null here.
     */
    private NotificationAction createBanner(CodeCoupon codeCoupon, CellListener callback, String trackingUrl, ViewGroup container, FullItem fullItem) {
        View container_item = inflater.inflate(R.layout.style_coupon_tile, container, true);
        ImageViewHolder container_item_0_holder = new ImageViewHolder(container_item);
        PinAuthPresenter container_item_0_presenter = new PinAuthPresenter(context, fragmentHost, callback, codeCoupon, container_item_0_holder, fullItem.getId());
        ItemCell tile = new ItemCell(context, eventBus, codeCoupon, fullItem, container_item_0_presenter, trackingUrl);
        return tile;
    }

    /**
     * Image-only coupons reuse the coupon tile layout with a TextPresenter.
     */
    private NotificationAction createCompact(ImageOnlyCoupon imageOnlyCoupon, CellListener callback, String trackingUrl, ViewGroup container, FullItem fullItem) {
        View container_item = inflater.inflate(R.layout.style_coupon_tile, container, true);
        ImageViewHolder container_item_0_holder = new ImageViewHolder(container_item);
        TextPresenter container_item_0_presenter = new TextPresenter(context, fragmentHost, callback, imageOnlyCoupon, container_item_0_holder);
        ItemCell tile = new ItemCell(context, eventBus, imageOnlyCoupon, fullItem, container_item_0_presenter, trackingUrl);
        return tile;
    }

    /**
     * Two-side coupons use the generic tile layout with a ValidationPresenter.
     */
    private NotificationAction createTile(TwoSideCoupon coupon, CellListener callback, String trackingUrl, ViewGroup container, FullItem fullItem) {
        View container_item = inflater.inflate(R.layout.style_tile, container, true);
        ImageViewHolder container_item_0_holder = new ImageViewHolder(container_item);
        ValidationPresenter container_item_0_presenter = new ValidationPresenter(context, fragmentHost, callback, coupon, container_item_0_holder);
        ItemCell tile = new ItemCell(context, eventBus, coupon, fullItem, container_item_0_presenter, trackingUrl);
        return tile;
    }

    /**
     * Image blocks use the generic tile layout with an ImagePresenter.
     */
    private NotificationAction createSlider(ImageBlock bannerItem, CellListener callback, String trackingUrl, ViewGroup container, FullItem fullItem) {
        View container_item = inflater.inflate(R.layout.style_tile, container, true);
        ImageViewHolder container_item_0_holder = new ImageViewHolder(container_item);
        ImagePresenter container_item_0_presenter = new ImagePresenter(context, fragmentHost, callback, bannerItem, container_item_0_holder);
        ItemCell tile = new ItemCell(context, eventBus, bannerItem, fullItem, container_item_0_presenter, trackingUrl);
        return tile;
    }

    public NotificationAction bindItem(FullItem fullItem, Offer offer, final String trackingUrl, ContainerHolder holder, final CellListener callback) {
        ViewGroup animatedContainer = holder.getAnimatedContainer();
        // Each builder inflates into this container with attach set to true, so without this clear
        // the cells from an earlier bind would pile up in the same holder.
        animatedContainer.removeAllViews();

        // The checks run in this order, so an offer that matches several of these types gets the
        // first matching builder.
        if (offer instanceof OnlineCoupon) {
            return createCard((OnlineCoupon) offer, callback, animatedContainer, fullItem, trackingUrl);
        } else if (offer instanceof ImageItem) {
            return createPlaceholder((ImageItem) offer, callback, animatedContainer, fullItem);
        } else if (offer instanceof TwoSideCoupon) {
            return createTile((TwoSideCoupon) offer, callback, trackingUrl, animatedContainer, fullItem);
        } else if (offer instanceof ImageBlock) {
            return createSlider((ImageBlock) offer, callback, trackingUrl, animatedContainer, fullItem);
        } else if (offer instanceof ImageOnlyCoupon) {
            return createCompact((ImageOnlyCoupon) offer, callback, trackingUrl, animatedContainer, fullItem);
        } else if (offer instanceof CodeCoupon) {
            return createBanner((CodeCoupon) offer, callback, trackingUrl, animatedContainer, fullItem);
        }

        // An offer of any other type, or a null offer, leaves the container empty and returns
        // null, which callers must handle.
        return null;

    }

}
