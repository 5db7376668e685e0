/*
 * Watches a RecyclerView's scrolling and asks the callbacks to reset when the visible window comes
 * within the offset of the last item. Each scroll event compares the first visible position with
 * the previous one to set a direction, which is cleared on every scroll-state change. Positions
 * come from RecyclerPositions, and the user's listener receives every event after this handling.
 */
package app.scroll;

import androidx.recyclerview.widget.RecyclerView;

import app.recycler.scroll.ScrollCallback;

public class RecyclerLoadTrigger extends LoadTrigger {

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int state) {
            super.onScrollStateChanged(recyclerView, state);
            // Clearing direction makes the next onScrolled only record a baseline position instead
            // of comparing against a stale one.
            direction = null;
            if (userListener != null) {
                ((RecyclerView.OnScrollListener) userListener).onScrollStateChanged(recyclerView, state);
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // The first event after a state change cannot compare positions, so it counts as SAME
            // and stores the baseline.
            if (direction == null) {
                direction = app.recycler.scroll.ScrollDirection.SAME;
                lastPosition = positions.findFirstVisiblePosition();
            } else {
                int visiblePos = positions.findFirstVisiblePosition();
                // A rising first visible position, meaning further items are coming into view, is
                // labelled UP.
                if (visiblePos > lastPosition) {
                    direction = app.recycler.scroll.ScrollDirection.UP;
                } else if (visiblePos < lastPosition) {
                    direction = app.recycler.scroll.ScrollDirection.DOWN;
                } else {
                    direction = app.recycler.scroll.ScrollDirection.SAME;
                }

                lastPosition = visiblePos;
            }

            // Fires when the first visible position rose, or when nothing moved but the last item
            // is showing, and only while the callbacks report being neither at start nor at end.
            if (started
                    && (direction == app.recycler.scroll.ScrollDirection.UP || (direction == app.recycler.scroll.ScrollDirection.SAME && isLastItemVisible()))
                    && !callbacks.isAtStart()
                    && !callbacks.isAtEnd()) {
                int load_more_trigger_position = positions.getItemCount();
                int firstCompletelyVisiblePosition = positions.findFirstVisiblePosition();
                int visibleBoxSize = Math.abs(
                        positions.findLastVisiblePosition() - firstCompletelyVisiblePosition
                );
                // For example, with items 10 to 18 visible this gives 10 + 8 - 1 = 17.
                int lastCompletelyVisiblePosition = firstCompletelyVisiblePosition + visibleBoxSize;
                lastCompletelyVisiblePosition--;
                // With 20 items and offset 2 the threshold is 20 - 1 - 2 = 17, so the window above
                // triggers reset.
                if (lastCompletelyVisiblePosition >= load_more_trigger_position - 1 - offset) {
                    callbacks.reset();
                }
            }

            if (userListener != null) {
                ((RecyclerView.OnScrollListener) userListener).onScrolled(recyclerView, dx, dy);
            }
        }
    };

    app.scroll.RecyclerPositions positions;

    public RecyclerLoadTrigger(RecyclerView adapterView, ScrollCallback callbacks) {
        super(adapterView, callbacks);
        // Throws NullPointerException right away when the RecyclerView is null.
        this.positions = RecyclerPositions.of(adapterView);
    }

    private boolean isLastItemVisible() {
        return positions.findLastVisiblePosition() == positions.getItemCount() - 1;
    }

    @Override
    protected void attach() {
        ((RecyclerView) adapterView).addOnScrollListener(scrollListener);
    }

    public RecyclerView.OnScrollListener getScrollListener() {
        return scrollListener;
    }
}
