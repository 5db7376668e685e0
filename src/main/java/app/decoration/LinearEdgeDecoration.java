/*
 * Adds spacing only before the first item's left edge and after the last item's right edge, and
 * leaves the gaps between items untouched.
 */
package app.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class LinearEdgeDecoration extends RecyclerView.ItemDecoration
{
    private int spacing;

    public LinearEdgeDecoration(int spacing)
    {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
    {
        int itemPosition = parent.getChildAdapterPosition(view);
        int itemCount = state.getItemCount();

        boolean first = itemPosition == 0;
        // The pre-increment turns the zero-based position into a one-based count, so the item at
        // itemCount - 1 matches itemCount. A single item gets both edges.
        boolean last = ++itemPosition == itemCount;

        if(first)
        {
            outRect.left = spacing;
        }

        if(last)
        {
            outRect.right = spacing;
        }
    }
}
