/*
 * Computes item spacing for grid-like RecyclerView lists and leaves the layout-specific lookups to
 * subclasses. getItemOffsets asks the subclass for the adapter position and span index. It then
 * calls the overridable getSpanCount, shouldApplyEdge and isFirstRow hooks to decide which sides
 * of outRect get spacing. Vertical lists split the horizontal spacing across columns, give every
 * item bottom spacing and give the first row top spacing. Horizontal lists get full spacing on
 * both sides, and every position from spanCount onward gets top spacing.
 */
package app.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

abstract class BaseSpacingDecoration extends RecyclerView.ItemDecoration
{
    protected int spanCount;
    protected int spacing;
    protected boolean vertical; //vertical or horizontal scrolling lists
    protected boolean applyEdges = true;

    BaseSpacingDecoration(int spanCount, int spacing, boolean vertical)
    {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.vertical = vertical;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state)
    {
        int itemPosition = getItemPosition(view, parent);
        int spanIndex = getSpanIndex(view);
        // This local shadows the field, so a subclass can narrow the column count per item, for
        // example to 1 for a full-span view.
        int spanCount = getSpanCount(view, itemPosition);

        boolean shouldApplyEdges = shouldApplyEdge(view, itemPosition);

        if (vertical)
        {
            if(shouldApplyEdges)
            {
                // The spacing is split per column so every inner gap equals spacing. With spacing
                // 12 and 3 columns, column 0 gets left 12 and right 4, column 1 gets 8 and 8, and
                // column 2 gets 4 and 12, which makes each gap 4+8=12.
                outRect.left = spacing - spanIndex * spacing / spanCount;
                outRect.right = (spanIndex + 1) * spacing / spanCount;
            }

            if (isFirstRow(itemPosition, spanCount))
                outRect.top = spacing;

            outRect.bottom = spacing;
        }
        else
        {
            if(shouldApplyEdges)
                outRect.right = outRect.left = spacing;

            if (itemPosition >= spanCount)
                outRect.top = spacing;
        }
    }

    abstract int getItemPosition(View view, RecyclerView parent);

    abstract int getSpanIndex(View view);

    protected int getSpanCount(View view, int itemPosition)
    {
        return spanCount;
    }

    public boolean shouldApplyEdge(View view, int position)
    {
        return true;
    }

    protected boolean isFirstRow(int itemPosition, int spanCount)
    {
        return itemPosition < spanCount;
    }
}
