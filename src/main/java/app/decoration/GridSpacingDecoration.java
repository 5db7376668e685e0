/*
 * Spaces grid items between leading header positions and trailing footer positions, using a
 * per-column share of the spacing that the constructor computes once. Items in that range get half
 * the spacing above and below, plus a left/right split based on their column index. The last
 * header gets half spacing below only, so together with the first row's top half its gap equals
 * the gap between rows. Other header and footer positions get no offsets.
 */
package app.decoration;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration
{
    private int spacing;
    private int spacingPerSpan;
    private int spanCount;

    private int footerCount;

    private int headerCount;

    public GridSpacingDecoration(int headerCount, int footerCount, int spanCount, int spacing) {
        this.headerCount = headerCount;
        this.footerCount = footerCount;
        this.spanCount = spanCount;
        this.spacing = spacing;
        // This uses integer division, and a spanCount of 0 throws ArithmeticException. For
        // example, spacing 10 with 3 columns gives 3 per column: column 0 gets left 10 and right
        // 3, and column 2 gets left 4 and right 9.
        spacingPerSpan = spacing / spanCount;
    }

    /**
     * Returns the view's column index from either layout manager's params, or 1 for any other
     * params.
     */
    private int getSpanSize(View view)
    {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        int spanCount;

        if(layoutParams instanceof StaggeredGridLayoutManager.LayoutParams)
        {
            StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams)layoutParams;
            spanCount = lp.getSpanIndex();
        }
        else if(layoutParams instanceof GridLayoutManager.LayoutParams)
        {
            GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams)layoutParams;
            spanCount = lp.getSpanIndex();
        }
        else
        {
            spanCount = 1;
        }
        return spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
    {
        // This local holds the column index from getSpanSize, not the column count stored in the
        // field.
        int spanCount = getSpanSize(view);
        int itemCount = state.getItemCount();
        int position = parent.getChildAdapterPosition(view);

        final int halfSpacing = spacing/ 2;

        if(position >= headerCount && position < itemCount - footerCount)
        {
            outRect.top = halfSpacing;
            outRect.bottom = halfSpacing;

            outRect.left = spacing - spanCount * spacingPerSpan;
            outRect.right = (1 + spanCount) * spacingPerSpan;
        }
        else if(position == headerCount - 1) //last header
        {
            // Runs only for the position just before the first grid item. With headerCount 0 this
            // compares against -1.
            outRect.bottom = halfSpacing;
        }
    }
}
