/*
 * Gives BaseSpacingDecoration adapter positions and GridLayoutManager span indexes, so the base
 * class can spread spacing across grid columns.
 */
package app.decoration;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridItemDecoration extends BaseSpacingDecoration
{
    public GridItemDecoration(int spanCount, int spacing, boolean vertical)
    {
        super(spanCount, spacing, vertical);
    }

    @Override
    int getItemPosition(View view, RecyclerView parent)
    {
        return parent.getChildAdapterPosition(view);
    }

    @Override
    int getSpanIndex(View view)
    {
        // The cast throws ClassCastException unless the view's params come from a
        // GridLayoutManager.
        GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams)view.getLayoutParams();
        return lp.getSpanIndex();
    }
}
