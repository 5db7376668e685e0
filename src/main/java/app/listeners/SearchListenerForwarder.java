/*
 * Forwards search-result clicks to the wrapped listener and then posts a matching analytics event
 * on an EventBus. Only long clicks on FullItem, brand suggestion clicks and clicks on DetailedItem
 * are extended; every other callback passes straight through DelegatingListener.
 */
package app.listeners;

import android.view.View;

import events.EventBus;

import items.DetailedItem;
import items.FullItem;

import pl.brilevio.brilevio.activity.search.model.BrandSuggestion;

import search.events.BrandSelectedEvent;
import search.events.CouponSelectedEvent;
import search.events.LeafletSelectedEvent;

public class SearchListenerForwarder extends DelegatingListener {
    private EventBus analytics;

    public SearchListenerForwarder(CompositeListener delegate, EventBus analytics) {
        super(delegate);
        this.analytics = analytics;
    }

    @Override
    public void onItemLongClick(View view, FullItem item) {
        // The delegate runs first, so the event is posted only if the delegate does not throw.
        super.onItemLongClick(view, item);
        // A missing expiry is sent as 0L instead of its epoch milliseconds, so building the event
        // does not throw on a null date.
        analytics.post(new CouponSelectedEvent(item.getId(), item.getTitle(), item.getExpiry() != null ? item.getExpiry().getTime() : 0L, item.getBrandId(), item.getBrandName()));
    }

    @Override
    public void onBrandSuggestionClick(View view, BrandSuggestion suggestion) {
        super.onBrandSuggestionClick(view, suggestion);
        analytics.post(new BrandSelectedEvent(suggestion.getId(), suggestion.getName()));
    }

    @Override
    public void onItemClick(View view, DetailedItem item) {
        super.onItemClick(view, item);
        analytics.post(new LeafletSelectedEvent(item.getId(), item.getTitle(), item.getStartDate(), item.getBrandId(), item.getBrandName()));
    }
}
