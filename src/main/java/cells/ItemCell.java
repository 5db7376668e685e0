package cells;

import android.content.Context;

import app.feed.models.Offer;
import app.notification.NotificationAction;
import app.ui.dialog.DialogContract;
import events.EventBus;
import items.FullItem;

/**
 * One offer cell of a card: the offer, the card's item, and the presenter bound to the cell's
 * views. The presenter fills the views when the cell is made; running the cell (when the screen
 * pauses) dismisses what the presenter shows.
 */
public class ItemCell extends NotificationAction {
    private final EventBus eventBus;
    private final FullItem item;

    public ItemCell(Context context, EventBus eventBus, Offer offer, FullItem item, DialogContract presenter, String trackingUrl) {
        super(context, presenter, item != null ? item.getId() : 0L, offer, trackingUrl);
        this.eventBus = eventBus;
        this.item = item;
        presenter.show();
        presenter.bindData();
    }

    protected EventBus getEventBus() {
        return eventBus;
    }

    public FullItem getItem() {
        return item;
    }

    public Offer getOffer() {
        return (Offer) getPayload();
    }

    public String getTrackingUrl() {
        return getText();
    }

    @Override
    public void run() {
        getPendingAction().dismiss();
    }
}
