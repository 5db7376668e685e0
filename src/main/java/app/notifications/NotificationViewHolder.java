/*
 * Holds the title and subtitle views of one notification row and fills them from a QponDetail.
 */
package app.notifications;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.catalog.QponDetail;

import pl.brilevio.brilevio.R;

public class NotificationViewHolder extends RecyclerView.ViewHolder {

    private final TextView titleView;

    private final TextView subtitleView;

    public NotificationViewHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.title);
        subtitleView = itemView.findViewById(R.id.subtitle);
    }

    public void bind(QponDetail detail) {
        titleView.setText(detail.getTitle());
        subtitleView.setText(detail.getCover());

        // Exclusive notifications use normal weight and all others bold. The style is set on every
        // bind, so a recycled row does not keep the previous item's weight.
        int textStyleType = detail.isExclusive() ? Typeface.NORMAL : Typeface.BOLD;
        titleView.setTypeface(null, textStyleType);
        subtitleView.setTypeface(null, textStyleType);
    }

}
