/*
 * Adds spacing around grid items that lie between a number of leading header positions and
 * trailing footer positions, and gives the headers and footers no offsets. getItemOffsets reads
 * the item's span index and full-span state from GridLayoutManager or StaggeredGridLayoutManager
 * params. It gives half the spacing above and below, and splits the horizontal spacing across
 * columns unless shouldDecorate rejects the view. Header and footer counts can be changed through
 * the setters, and the next offsets pass uses the new values.
 */
package app.decoration;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.util.HeaderView;

public class GridEdgeDecoration extends RecyclerView.ItemDecoration
{
    private int spanCount;
    private int spacing;

    private int footerCount;

    private int headerCount;

    /**
     * Creates new grid decorator
     *
     * @param headerCount header item count to allow spacing which ignores header views
     * @param spacing general spacing
     */
    public GridEdgeDecoration(int headerCount, int footerCount, int spanCount, int spacing) {
        this.headerCount = headerCount;
        this.footerCount = footerCount;
        this.spanCount = spanCount;
        this.spacing = spacing;
    }

    /**
     * Returns the column index of the view, read from either layout manager's params. Views with
     * any other params get 1.
     */
    private int getSpanSize(View view)
    {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();

        int spanCount = 1;

        if(layoutParams instanceof StaggeredGridLayoutManager.LayoutParams)
        {
            spanCount = ((StaggeredGridLayoutManager.LayoutParams)layoutParams).getSpanIndex();
        } else if(layoutParams instanceof GridLayoutManager.LayoutParams)
        {
            spanCount = ((GridLayoutManager.LayoutParams)layoutParams).getSpanIndex();
        }

        return spanCount;
    }

    /**
     * A view is full span when the staggered params say so, or when a GridLayoutManager item
     * covers at least spanCount columns. Views with other params are never full span.
     */
    private boolean isFullSpan(View view)
    {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();

        if(layoutParams instanceof StaggeredGridLayoutManager.LayoutParams)
        {
            return ((StaggeredGridLayoutManager.LayoutParams)view.getLayoutParams()).isFullSpan();
        } else if(layoutParams instanceof GridLayoutManager.LayoutParams)
        {
            return ((GridLayoutManager.LayoutParams)layoutParams).getSpanSize() >= spanCount;
        }

        return false;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state)
    {
        int spanSize = getSpanSize(view);
        int itemCount = state.getItemCount();
        int columnSpan = getColumnSpan(view);
        int position = parent.getChildAdapterPosition(view);

        // Only positions in the range [headerCount, itemCount - footerCount) get offsets. For
        // example, with 1 header, 1 footer and 10 items, positions 1 to 8 are decorated.
        if(position >= headerCount && position < itemCount - footerCount)
        {
            outRect.top = spacing / 2;
            outRect.bottom = spacing / 2;

            if (shouldDecorate(view, position))
            {
                // With spacing 12 and columnSpan 3, index 0 gets left 12 and right 4, and index 2
                // gets left 4 and right 12. A full-span view has columnSpan 1 and index 0, so it
                // gets 12 on both sides.
                outRect.left = spacing - spanSize * spacing / columnSpan;
                outRect.right = (spanSize + 1) * spacing / columnSpan;
            }
        }

    }

    /**
     * Calculates column span for grid view.
     */
    protected int getColumnSpan(View view)
    {
        // A full-span view is treated as one column so it gets full spacing on both sides.
        return isFullSpan(view) ? 1 : spanCount;
    }

    public void setFooterCount(int footerCount)
    {
        this.footerCount = footerCount;
    }

    public void setHeaderCount(int headerCount) {
        this.headerCount = headerCount;
    }

    /**
     * Determines if view should be decorated with horizontal spacing.
     */
    public boolean shouldDecorate(View view, int position)
    {
        // HeaderView instances keep zero left and right offsets but still get the top and bottom
        // halves. A subclass can override this to exclude other views.
        return !(view instanceof HeaderView);
    }
}
