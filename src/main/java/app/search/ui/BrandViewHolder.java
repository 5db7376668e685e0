/*
 * Caches the image, title and subtitle views of a brand row, looked up once by id when the holder
 * is built, for BrandSuggestionAdapter to fill.
 */
package app.search.ui;

import pl.brilevio.brilevio.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class BrandViewHolder extends RecyclerView.ViewHolder {
  protected final ImageView imageView;
  protected final TextView titleView;
  protected final TextView subtitleView;

  public BrandViewHolder(View itemView) {
    super(itemView);
    imageView = itemView.findViewById(R.id.image_view_2);
    titleView = itemView.findViewById(R.id.title_view_9);
    subtitleView = itemView.findViewById(R.id.subtitle_view_6);
  }

}
