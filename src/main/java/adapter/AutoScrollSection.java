/*
 * Runs a one-time scroll hint on a horizontal carousel section. While the stored onboarding flag
 * is unset, bindView starts an endlessly repeating ValueAnimator that shifts the list's first
 * position sideways. The hint ends for good, because the flag is marked in UserPreferences, when
 * the user drags the list or when a card or item click reaches the ClickTrackingBinder through the
 * shared PauseCallback. Losing window focus only cancels the current animator. Each bind and each
 * reset first tears down the previous animator and listeners, so the section keeps at most one
 * animator in its field.
 */
package adapter;

import android.animation.ValueAnimator;
import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.carousel.CarouselViewHolder;
import app.carousel.ItemClickListener;
import app.carousel.WindowFocusListener;
import app.feed.section.PulseInterpolator;
import app.feed.section.SectionKey;
import app.feed.section.SectionPresenter;
import app.listeners.CompositeListener;
import app.model.PagedItemList;

import events.EventBus;

import java.util.ArrayList;
import java.util.List;

import pl.brilevio.api.data.settings.NewSection;
import pl.brilevio.brilevio.R;
import pl.brilevio.brilevio.adapter.horizontal.AutomaticScrollRecyclerView;
import pl.brilevio.brilevio.storage.UserPreferences;

public class AutoScrollSection extends SectionPresenter {

    private UserPreferences storage;

    /**
     * The running hint animator, or null when none is active; cancelAnimator nulls it so repeated
     * cancels do nothing.
     */
    private ValueAnimator animator;

    private PauseCallback pauseCallback;

    // Stops the automatic scroll as soon as the user starts dragging.
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                resetScroll();
                // Removing itself on the first drag means later drags on this list no longer reach
                // resetScroll.
                recyclerView.removeOnScrollListener(scrollListener);
            }
        }
    };

    // Stops the animation when the window loses focus.
    private WindowFocusListener windowFocusListener = new WindowFocusListener() {

        @Override
        public void onWindowFocusChanged(boolean hasFocus) {
            if (!hasFocus) {
                cancelAnimator();
            }
        }
    };

    public AutoScrollSection(Context context, UserPreferences storage, NewSection displaySection, SectionKey key, EventBus eventBus, RecyclerView.RecycledViewPool poolView, CompositeListener listener,
                             ItemClickListener itemClickListener) {
        super(context, key, displaySection, eventBus, poolView, listener, itemClickListener);
        // The callback is built before the binder because ClickTrackingBinder stores it and calls
        // it on every card or item click it handles.
        this.pauseCallback = new PauseCallback() {
            @Override
            public void onPause() {
                resetScroll();
            }
        };
        this.storage = storage;
        ClickTrackingBinder trackingBinder = new ClickTrackingBinder(listener, pauseCallback);
        initAdapter(trackingBinder);
    }

    private ValueAnimator createAnimator() {
        // Example: if key_title_clip resolves to 48 px, the value runs from 0 to 48 and the update
        // listener slides the first position up to 48 px toward the start edge before RESTART
        // jumps it back to 0.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, getContext().getResources().getDimensionPixelSize(R.dimen.key_title_clip));
        valueAnimator.setInterpolator(new PulseInterpolator(2, 0.3f));
        valueAnimator.setDuration(4000);
        valueAnimator.setStartDelay(1000);
        valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        valueAnimator.setRepeatMode(ValueAnimator.RESTART);
        return valueAnimator;
    }

    private void resetScroll() {
        // Marks onboarding done before cancelling, so every later bindView skips the hint; the
        // focus listener cancels without marking, so the hint starts again on the next bind.
        storage.markFolderOnboardingExecuted();
        cancelAnimator();
    }

    @Override
    protected void resetRecyclerView(AutomaticScrollRecyclerView recyclerView) {
        super.resetRecyclerView(recyclerView);
        // Clears the animator and both listeners so a recycled view does not keep scrolling or
        // call back into this section.
        unbindScroll(recyclerView);
    }

    private void unbindScroll(AutomaticScrollRecyclerView recyclerView) {
        cancelAnimator();
        recyclerView.setOnWindowFocusChangedListener(null);
        recyclerView.removeOnScrollListener(scrollListener);
    }

    private void cancelAnimator() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    public void bindView(CarouselViewHolder holder, PagedItemList section) {
        super.bindView(holder, section);
        // Tears down any hint left from an earlier bind, since the holder's list may still carry
        // this section's listeners.
        unbindScroll(holder.recyclerView);
        holder.recyclerView.removeOnScrollListener(scrollListener);
        if (!storage.isFolderOnboardingExecuted()) {
            AutomaticScrollRecyclerView recyclerView = holder.recyclerView;
            // The cast requires a LinearLayoutManager, which supplies scrollToPositionWithOffset.
            final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            startAnimator(layoutManager);
            recyclerView.addOnScrollListener(scrollListener);
            recyclerView.setOnWindowFocusChangedListener(windowFocusListener);
        }
    }

    private void startAnimator(final LinearLayoutManager layoutManager) {
        animator = createAnimator();
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int dx = (Integer) valueAnimator.getAnimatedValue();
                // Pins adapter position 0, the HeaderItem added in createAdapter, at offset -dx:
                // dx 0 leaves the list at rest and larger values push it toward the start edge.
                layoutManager.scrollToPositionWithOffset(0, -dx);
            }
        });
        animator.start();
    }

    @Override
    public RecyclerView.Adapter createAdapter(RecyclerView recyclerView, List dataItems) {
        List items = new ArrayList();
        // The header comes first, so every data item sits one adapter position later than in
        // dataItems.
        items.add(new HeaderItem());
        items.addAll(dataItems);
        return new CityListAdapter(getContext(), items, getContentAdapter());
    }
}
