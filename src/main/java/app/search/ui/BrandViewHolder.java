package app.search.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the brand row's image, title and subtitle views. They are looked up once when the holder
 * is created, not on each bind.
 */
public class BrandViewHolder extends RecyclerView.ViewHolder {
  protected final ImageView imageView;
  protected final TextView titleView;
  protected final TextView subtitleView;

  public BrandViewHolder(View itemView) {
    super(itemView);
    imageView = itemView.findViewById(2131362313);
    titleView = itemView.findViewById(2131362839);
    subtitleView = itemView.findViewById(2131362797);
  }

}
