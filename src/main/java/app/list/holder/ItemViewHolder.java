/*
 * Holds the title, icon and divider views of a list row, looked up by id from the row view, and
 * animates the title and icon between two colours.
 */
package app.list.holder;

import app.ui.tabs.IndicatorAnimator;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import pl.brilevio.brilevio.R;

public class ItemViewHolder extends RecyclerView.ViewHolder {
    public View dividerView;
    public ImageView iconView;
    public TextView titleView;

    public ItemViewHolder(View view) {
        super(view);
        this.titleView = (TextView) view.findViewById(R.id.text);
        this.iconView = (ImageView) view.findViewById(R.id.icon);
        this.dividerView = view.findViewById(R.id.divider);
    }

    /**
     * The title text and the icon are both animated from startColor to endColor by the same pair
     * of calls, so they change colour together.
     */
    public void bind(int startColor, int endColor) {
        IndicatorAnimator.animateTextColor(this.titleView, startColor, endColor);
        IndicatorAnimator.animateImageColor(this.iconView, startColor, endColor);
    }
}
