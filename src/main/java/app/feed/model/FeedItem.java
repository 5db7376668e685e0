package app.feed.model;

import java.util.Date;

import app.catalog.Ribbon2;
import app.relation.Relation;
import model.items.ExpiringItem;
import pl.brilevio.brilevio.model.data.Image;

/**
 * One card of a folder feed: an offer (FullItem), a leaflet (DetailedItem) or a sub-folder
 * (CategoryRequest). It may come from a folder's link row (the Relation), which gives the card its
 * ribbon, label and validity.
 */
public abstract class FeedItem implements ExpiringItem {
    private final Relation relation;
    private final Ribbon2 ribbon;

    protected FeedItem(Relation relation, Ribbon2 ribbon) {
        this.relation = relation;
        this.ribbon = ribbon;
    }

    public abstract long getId();

    public abstract String getTitle();

    /**
     * The line under the title; null when there is none.
     */
    public abstract String getSubtitle();

    /**
     * The small image shown beside the subtitle (for example the brand logo).
     */
    public abstract Image getImage();

    /**
     * The card's picture.
     */
    public abstract Image getMainImage();

    /**
     * When the item stops being valid; null if it does not end.
     */
    public abstract Date getExpiry();

    @Override
    public Date getExpiryDate() {
        return getExpiry();
    }

    /**
     * The link row this item was read from, or null.
     */
    public Relation getRelation() {
        return relation;
    }

    /**
     * The ribbon of the link row, or null.
     */
    public Ribbon2 getRibbon() {
        return ribbon;
    }

    /**
     * The link row's label, or null.
     */
    public String getLabel() {
        return relation != null ? relation.getLabel() : null;
    }

    public boolean isEnded() {
        Date expiry = getExpiry();
        return expiry != null && expiry.getTime() < System.currentTimeMillis();
    }
}
