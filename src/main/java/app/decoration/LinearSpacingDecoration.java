/*
 * Puts spacing between neighbouring items and leaves the outer edges bare. Every item except the
 * first gets left spacing and every item except the last gets right spacing, so each inner gap is
 * twice the spacing value.
 */
package app.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class LinearSpacingDecoration extends RecyclerView.ItemDecoration
{
    private int spacing;

    public LinearSpacingDecoration(int spacing)
    {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
    {
        int itemPosition = parent.getChildAdapterPosition(view);
        int itemCount = state.getItemCount();

        // Because of <= and >=, a position of -1 counts as first, and any position at or past the
        // end counts as last.
        boolean first = itemPosition <= 0;
        boolean last = ++itemPosition >= itemCount;

        if(!first)
        {
            outRect.left = spacing;
        }

        if(!last)
        {
            outRect.right = spacing;
        }
    }
}
