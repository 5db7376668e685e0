package app.offers;

import items.FullItem;

/**
 * The result of loading one offer for its detail screen: the offer, and the name of the source it
 * was opened from.
 */
public class OfferLoadedEvent {
    private final FullItem offer;
    private final String source;

    public OfferLoadedEvent(FullItem offer, String source) {
        this.offer = offer;
        this.source = source;
    }

    public FullItem getOffer() {
        return offer;
    }

    public String getSource() {
        return source;
    }
}
