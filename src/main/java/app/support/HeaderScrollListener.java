/*
 * Moves a header view vertically in step with RecyclerView scrolling by changing its translationY,
 * capped at 0 so it only slides up from its resting place. ScrollPositionHelper finds the first
 * visible item; while that is item 0, the item's y bounds how far down the header may come back.
 */
package app.support;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class HeaderScrollListener extends RecyclerView.OnScrollListener {

    private View header;
    private int offset;
    private ScrollPositionHelper positionHelper;

    public HeaderScrollListener(View header, int offset) {
        this.header = header;
        this.offset = offset;
        positionHelper = new ScrollPositionHelper();
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        int firstVisiblePosition = positionHelper.findFirstVisiblePosition(layoutManager);
        // When item 0 is off screen, minus offset is the lowest translation allowed on the way
        // back down.
        float top = -offset;
        if (firstVisiblePosition == 0) {
            View firstVisibleChild = layoutManager.findViewByPosition(firstVisiblePosition);
            top = firstVisibleChild.getY();
        }
        // Slide the header along with the list, never below its resting position
        if (dy < 0 && header.getY() < 0) {
            // A negative dy means scrolling toward the top, so subtracting it moves the header
            // down, kept between top and 0; from -80 with dy -30 it goes to -50, unless top is
            // higher.
            float nextTranslation = header.getTranslationY() - dy;
            header.setTranslationY(Math.max(top, Math.min(0, nextTranslation)));
        } else {
            // Other scrolls have only the cap at 0; from -10 with dy 25 the header goes to -35.
            float nextTranslation = header.getTranslationY() - dy;
            header.setTranslationY(Math.min(0, nextTranslation));
        }
    }
}
