/*
 * Spaces items of a StaggeredGridLayoutManager list and skips a settable number of leading header
 * positions. Its getItemOffsets gives each non-header item half the spacing on every side, and
 * skips left and right for HeaderView instances. The span-count, span-index and first-row
 * overrides adapt the base class hooks to staggered params and headers.
 */
package app.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.util.HeaderView;

public class StaggeredItemDecoration extends BaseSpacingDecoration
{
    //holds count of header view, for proper spacing calculation
    private int headerCount = 0;

    public StaggeredItemDecoration(int spanCount, int spacing, boolean vertical)
    {
        super(spanCount, spacing, vertical);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state)
    {
        final int itemPosition = getItemPosition(view, parent);
        // Positions below headerCount return with zero offsets. A negative position is not treated
        // as a header and still gets spacing.
        if(itemPosition >= 0 && itemPosition < headerCount)
        {
            return;
        }

        boolean shouldApplyEdges = shouldApplyEdge(view, itemPosition);
        // Each neighbour contributes half, so the gap between items equals spacing and the outer
        // edges get half. For example, spacing 12 gives 6 per side and 12 between items.
        int halfSpace = spacing / 2;

        if(shouldApplyEdges) {
            outRect.left = halfSpace;
            outRect.right = halfSpace;
        }

        outRect.top = halfSpace;
        outRect.bottom = halfSpace;
    }

    @Override
    int getItemPosition(View view, RecyclerView parent)
    {
        return parent.getChildAdapterPosition(view);
    }

    @Override
    protected int getSpanCount(View view, int itemPosition)
    {
        // A full-span item counts as a single column. The cast requires StaggeredGridLayoutManager
        // params.
        StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams)view.getLayoutParams();
        if (lp.isFullSpan())
        {
            return 1;
        }
        return spanCount;
    }

    @Override
    int getSpanIndex(View view)
    {
        StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams)view.getLayoutParams();
        return lp.getSpanIndex();
    }

    @Override
    protected boolean isFirstRow(int itemPosition, int spanCount)
    {
        // When headers are present, only position 0 counts as the first row instead of the first
        // spanCount positions.
        if(headerCount > 0)
        {
            return itemPosition == 0;
        }

        return super.isFirstRow(itemPosition, spanCount);
    }

    @Override
    public boolean shouldApplyEdge(View view, int position)
    {
        return !(view instanceof HeaderView);
    }

    /**
     * Sets header view count in list to allow
     * proper spacing calculation.
     */
    public void setHeaderCount(int headerCount)
    {
        this.headerCount = headerCount;
    }
}
