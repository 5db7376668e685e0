/*
 * Finds the adapter positions of the first and last children visible in a RecyclerView, whatever
 * its layout manager is. findOnScreenChild walks the attached children forwards or backwards and
 * tests each against the padded visible area along the scroll axis, using a vertical or horizontal
 * OrientationHelper. Both finders accept partly visible children and return -1 when no child
 * overlaps the area.
 */
package app.scroll;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.OrientationHelper;

class RecyclerPositions {

    final RecyclerView recyclerView;
    /**
     * Captured once at construction, so a layout manager set on the RecyclerView later is not seen
     * here.
     */
    final RecyclerView.LayoutManager layoutManager;

    RecyclerPositions(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.layoutManager = recyclerView.getLayoutManager();
    }


    public static RecyclerPositions of(RecyclerView recyclerView) {
        if (recyclerView == null) {
            throw new NullPointerException("Recycler View is null");
        }
        return new RecyclerPositions(recyclerView);
    }

    public int findFirstVisiblePosition() {
        View item = findOnScreenChild(0, layoutManager.getChildCount(), false, true);
        return item == null ? -1 : recyclerView.getChildAdapterPosition(item);
    }

    public int findLastVisiblePosition() {
        // Walking from the last child down to index 0 returns the visible child nearest the end.
        View item = findOnScreenChild(layoutManager.getChildCount() - 1, -1, false, true);
        return item == null ? -1 : recyclerView.getChildAdapterPosition(item);
    }

    View findOnScreenChild(int start, int end, boolean completelyVisible, boolean acceptPartiallyVisible) {
        OrientationHelper helper;
        // Layouts that scroll vertically measure along the y axis and all other layouts along the
        // x axis.
        if (layoutManager.canScrollVertically()) {
            helper = OrientationHelper.createVerticalHelper(layoutManager);
        } else {
            helper = OrientationHelper.createHorizontalHelper(layoutManager);
        }

        int start2 = helper.getStartAfterPadding();
        int end2 = helper.getEndAfterPadding();
        // The direction of the walk follows the order of the bounds; an equal start and end visit
        // no child.
        int next = end > start ? 1 : -1;
        View partiallyVisible = null;
        for (int i = start; i != end; i += next) {
            final View child = layoutManager.getChildAt(i);
            int childStart = helper.getDecoratedStart(child);
            int childEnd = helper.getDecoratedEnd(child);
            // Strict comparisons mean a child that only touches an edge does not count; with a
            // visible area from 0 to 1000, a child from 1000 to 1200 is skipped.
            if (childStart < end2 && childEnd > start2) {
                if (completelyVisible) {
                    // the child is partially contained but we are interested in views which are
                    // visible fully
                    if (childStart >= start2 && childEnd <= end2) {
                        return child;
                    } else if (acceptPartiallyVisible && partiallyVisible == null) {
                        // Only the first partly visible child in walk order is kept, as the
                        // fallback when no child fits completely.
                        partiallyVisible = child;
                    }
                } else {
                    return child;
                }
            }
        }
        return partiallyVisible;
    }

    public int getItemCount() {
        final RecyclerView.LayoutManager layoutManager = this.layoutManager;
        if (layoutManager == null) {
            // Reports 0 when no layout manager was attached at construction time.
            return 0;
        }
        return layoutManager.getItemCount();
    }
}
