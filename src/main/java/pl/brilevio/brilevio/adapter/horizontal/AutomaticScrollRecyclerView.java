/*
 * startAutomaticScroll stores the delay and posts a runnable. On each tick the runnable finds the
 * middle visible position, scrolls forward by one item width or jumps back to the start, and then
 * reposts itself. lastPosition and nextPosition carry state from one tick to the next, and the
 * touch handler resets lastPosition. Touch, lost focus, detaching and setAdapter all cancel the
 * pending tick, and lifting the finger posts it again.
 */
package pl.brilevio.brilevio.adapter.horizontal;

import app.carousel.WindowFocusListener;
import app.support.ScrollPositionHelper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView that scrolls itself every scrollDelay ms, stops on touch, lost focus, detach or a
 * new adapter, and records the item decorations added and removed through it.
 */
public class AutomaticScrollRecyclerView extends RecyclerView {
    /**
     * Mirrors, in order, the decorations added through this view, so that
     * removeAllTrackedDecorations can remove exactly those.
     */
    private List trackedDecorations;
    private Runnable scrollRunnable;
    private long scrollDelay;
    private WindowFocusListener focusChangedListener;
    private int lastPosition;
    private int nextPosition;

    private void cancelAutomaticScroll() {
        if (scrollRunnable != null) {
            removeCallbacks(scrollRunnable);
        }
    }

    private void setAutomaticFling(final ScrollPositionHelper scrollPositionHelper) {
        cancelAutomaticScroll();

        scrollRunnable = new Runnable() {

            private int computeCenterPosition(LayoutManager layoutManager) {
                // Example: first visible 2 and last visible 4 give center 3 and next 4. If the
                // next tick finds the same center, because the list could not move, then last and
                // next are both 4 and next becomes 0.
                AutomaticScrollRecyclerView.this.lastPosition = AutomaticScrollRecyclerView.this.nextPosition;
                int centerPosition = (scrollPositionHelper.findFirstVisiblePosition(layoutManager) +
                        scrollPositionHelper.findLastVisiblePosition(layoutManager)) / 2;
                AutomaticScrollRecyclerView.this.nextPosition = centerPosition + 1;
                // Reaching the same position twice means the end was hit; restart from the beginning.
                if (AutomaticScrollRecyclerView.this.lastPosition == AutomaticScrollRecyclerView.this.nextPosition) {
                    AutomaticScrollRecyclerView.this.nextPosition = 0;
                }
                return centerPosition;
            }

            private void scrollOnce() {
                LayoutManager layoutManager = getLayoutManager();
                if (layoutManager != null) {
                    int centerPosition = computeCenterPosition(layoutManager);
                    scrollToChild(centerPosition, layoutManager);
                    // The runnable reposts itself only when a layout manager exists; without one,
                    // the chain of ticks stops.
                    postDelayed(AutomaticScrollRecyclerView.this.scrollRunnable,
                            AutomaticScrollRecyclerView.this.scrollDelay);
                }
            }

            private void scrollToChild(int centerPosition, LayoutManager layoutManager) {
                // A next position of 0 scrolls back to the start. Otherwise the list scrolls
                // horizontally by the width of the center child. If that child is not laid out,
                // this tick does not scroll, but the next tick is still posted.
                if (AutomaticScrollRecyclerView.this.nextPosition == 0) {
                    AutomaticScrollRecyclerView.this.smoothScrollToPosition(0);
                } else {
                    View view = layoutManager.findViewByPosition(centerPosition);
                    if (view != null) {
                        AutomaticScrollRecyclerView.this.smoothScrollBy(view.getWidth(), 0);
                    }
                }
            }

            @Override
            public void run() {
                scrollOnce();
            }

        };

        // The first scroll happens only after one full delay, not at once.
        postDelayed(scrollRunnable, scrollDelay);
    }

    /**
     * Each tracked decoration is handed to super.removeItemDecoration before the list is emptied.
     */
    public void removeAllTrackedDecorations() {
        for (ItemDecoration decoration : (List<ItemDecoration>) trackedDecorations) {
            super.removeItemDecoration(decoration);
        }
        trackedDecorations.clear();
    }

    public void startAutomaticScroll(long scrollDelay) {
        this.scrollDelay = scrollDelay;
        ScrollPositionHelper scrollPositionHelper = new ScrollPositionHelper();
        if (getLayoutManager() == null) {
            // A layout manager is required before scrolling starts, because each tick asks it for
            // the visible positions.
            throw new IllegalStateException();
        }
        setAutomaticFling(scrollPositionHelper);
    }

    public AutomaticScrollRecyclerView(Context context, AttributeSet attr) {
        super(context, attr);
        trackedDecorations = new ArrayList();
    }

    @Override
    public void removeItemDecoration(ItemDecoration decoration) {
        trackedDecorations.remove(decoration);
        super.removeItemDecoration(decoration);
    }

    @Override
    public void addItemDecoration(ItemDecoration decoration) {
        trackedDecorations.add(decoration);
        super.addItemDecoration(decoration);
    }

    @Override
    public void addItemDecoration(ItemDecoration decoration, int index) {
        // A negative index appends; any other index inserts at that index in trackedDecorations.
        if (index < 0) {
            trackedDecorations.add(decoration);
        } else {
            trackedDecorations.add(index, decoration);
        }
        super.addItemDecoration(decoration, index);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelAutomaticScroll();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        cancelAutomaticScroll();
        // After a touch, the next end check compares against 0 instead of the position from the
        // last tick.
        lastPosition = 0;
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP
                || action == MotionEvent.ACTION_CANCEL
                || action == MotionEvent.ACTION_OUTSIDE) {
            // Lifting, cancelling or touching outside reposts the same runnable, so automatic
            // scrolling resumes one delay after the gesture ends.
            postDelayed(scrollRunnable, scrollDelay);
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (!hasWindowFocus) {
            cancelAutomaticScroll();
        }
        // A local copy is read so that the null check and the call use the same listener.
        WindowFocusListener focusChangedListener = this.focusChangedListener;
        if (focusChangedListener != null) {
            focusChangedListener.onWindowFocusChanged(hasWindowFocus);
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);
        cancelAutomaticScroll();
    }

    public void setOnWindowFocusChangedListener(WindowFocusListener focusChangedListener) {
        this.focusChangedListener = focusChangedListener;
    }
}
