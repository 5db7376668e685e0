package app.feed2;

import app.feed3.FeedContentListener;

import app.feed3.HomeFeedFragment;

import app.recycler.scroll.ScrollCallback;

import app.ui.callbacks.ErrorStyler;

import app.ui.callbacks.StringCallback;

import callbacks.ResourceController;


import java.util.List;

import pl.brilevio.api.exception.ConnectionException;

/**
 * Passes lifecycle calls on to the delegate, whose pending value must be a HomeFeedFragment. It
 * decides whether new data updates the shown feed or replaces it.
 */
public class DelegatingPresenter implements ResourceController {

    private ResourceController delegate;
    // While set, loads go through the delegate and the shown items are replaced instead of updated.
    private boolean pending;

    public DelegatingPresenter(ResourceController delegate) {
        this.delegate = delegate;
    }

    void markPending() {
        this.pending = true;
    }

    @Override
    public void prepare() {
        delegate.prepare();
    }

    @Override
    public void release() {
        // If content is shown and no reload is pending, only the category layout is refreshed and
        // the delegate is not released.
        if(((HomeFeedFragment)delegate.pendingValue()).hasContent() && !pending) {
            ((HomeFeedFragment)delegate.pendingValue()).refreshCategoryLayout();
        } else {
            delegate.release();
        }
    }

    @Override
    public void reset() {
        delegate.reset();
    }

    FeedContentListener callback = new FeedContentListener() {
        @Override
        public void appendItems(List items) {
            ((HomeFeedFragment) delegate.pendingValue()).appendItems(items);
        }

        @Override
        public void attachScrollCallback(ScrollCallback scrollCallback) {
            ((HomeFeedFragment) delegate.pendingValue()).attachScrollCallback(scrollCallback);
        }

        @Override
        public void refreshContent() {
            ((HomeFeedFragment) delegate.pendingValue()).refreshContent();
        }

        @Override
        public void showItems(List items) {
            // Shown content only gets its slider updated. A first load or a pending reload shows
            // the full list and clears the flag, so the next call updates again. Either way the
            // feed then takes the items as loaded (pull-to-refresh on, its spinner stopped).
            if (((HomeFeedFragment) delegate.pendingValue()).hasContent() && !pending) {
                ((HomeFeedFragment) delegate.pendingValue()).updateSliderItems(items);
            } else {
                pending = false;
                ((HomeFeedFragment) delegate.pendingValue()).showItems(items);
            }
            ((HomeFeedFragment) delegate.pendingValue()).onItemsLoaded(items);
        }

        @Override
        public void onConnectionError(ConnectionException error) {

        }
    };

    @Override
    public FeedContentListener pendingValue() {
        return callback;
    }

    @Override
    public ErrorStyler currentValue() {
        return (ErrorStyler) delegate.currentValue();
    }

    @Override
    public StringCallback newSnapshot() {
        return (StringCallback) delegate.newSnapshot();
    }

}
