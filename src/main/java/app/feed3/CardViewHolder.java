/*
 * Holds the title and fixed-ratio image views of one category card. They are looked up once when
 * the holder is created, so CategoryAdapter can set them directly on each bind.
 */
package app.feed3;

import pl.brilevio.brilevio.R;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import pl.brilevio.brilevio.view.FixedRatioImageView;

public class CardViewHolder extends RecyclerView.ViewHolder {
    public final TextView title;
    public final FixedRatioImageView image;

    public CardViewHolder(View view) {
        super(view);
        this.image = (FixedRatioImageView) view.findViewById(R.id.image_2);
        this.title = (TextView) view.findViewById(R.id.title_2);
    }
}
