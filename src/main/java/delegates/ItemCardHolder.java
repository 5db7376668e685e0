package delegates;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import pl.brilevio.brilevio.R;

/**
 * One card of a horizontal section list (layout item_section_card): picture, title and the line
 * under it.
 */
public class ItemCardHolder extends RecyclerView.ViewHolder {
    public final ImageView imageView;
    public final TextView titleView;
    public final TextView subtitleView;

    public ItemCardHolder(View view) {
        super(view);
        imageView = view.findViewById(R.id.card_image);
        titleView = view.findViewById(R.id.card_title);
        subtitleView = view.findViewById(R.id.card_subtitle);
    }
}
