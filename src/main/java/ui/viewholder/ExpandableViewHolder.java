/*
 * Parent row holder for an expandable RecyclerView. It shows a title and rotates an arrow view as
 * the row is expanded or collapsed.
 */
package ui.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import pl.brilevio.brilevio.R;

public class ExpandableViewHolder extends com.bignerdranch.expandablerecyclerview.ParentViewHolder {

    public final TextView titleView;
    public final View expandArrow;

    public ExpandableViewHolder(@NonNull View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.title);
        expandArrow = itemView.findViewById(R.id.expand_arrow);
    }

    /**
     * Animates the arrow as the toggle happens; setExpanded below sets the angle at once, without
     * animation.
     */
    @Override
    public void onExpansionToggled(boolean expanded) {
        super.onExpansionToggled(expanded);
        expandArrow.animate().rotation(expanded ? 0f : 180f);
    }

    @Override
    public void setExpanded(boolean expanded) {
        super.setExpanded(expanded);
        expandArrow.setRotation(expanded ? 180f : 0f);
    }
}
