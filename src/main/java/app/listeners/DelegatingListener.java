/*
 * Base class that forwards each CompositeListener callback unchanged to a wrapped delegate, so a
 * subclass can override only the callbacks it wants to extend. It implements all nine methods of
 * CompositeListener, including the three onLikeClick overloads, so subclasses need not implement
 * any. Subclasses such as SearchListenerForwarder call super to keep the delegate's behaviour and
 * then add their own work.
 */
package app.listeners;

import android.view.View;

import categories.CategoryItem;
import items.CategoryRequest;
import items.DetailedItem;
import items.FullItem;
import gallery.PictureItem;

import pl.brilevio.brilevio.activity.search.model.BrandSuggestion;

public abstract class DelegatingListener implements CompositeListener {

    /**
     * Assigned only in the constructor; a null delegate causes a NullPointerException on the first
     * forwarded call.
     */
    private CompositeListener delegate;

    public DelegatingListener(CompositeListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onCardClick(View view, CategoryRequest categoryRequest) {
        delegate.onCardClick(view, categoryRequest);
    }

    @Override
    public void onItemLongClick(View view, FullItem item) {
        delegate.onItemLongClick(view, item);
    }

    @Override
    public void onBrandSuggestionClick(View view, BrandSuggestion suggestion) {
        delegate.onBrandSuggestionClick(view, suggestion);
    }

    @Override
    public void onEvent(PictureItem pictureItem) {
        delegate.onEvent(pictureItem);
    }

    @Override
    public void onAction(CategoryItem item) {
        delegate.onAction(item);
    }

    @Override
    public void onLikeClick(DetailedItem item) {
        delegate.onLikeClick(item);
    }

    @Override
    public void onLikeClick(FullItem item) {
        delegate.onLikeClick(item);
    }

    @Override
    public void onLikeClick(CategoryRequest categoryItem) {
        delegate.onLikeClick(categoryItem);
    }

    @Override
    public void onItemClick(View view, DetailedItem item) {
        delegate.onItemClick(view, item);
    }
}
